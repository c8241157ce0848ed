/*
 * Builds one fixed AudioState and renders RecordAudioButtonSend with it, passing no-op objects for
 * four callbacks and null for onSeekTo. The state is created again on every run of the body, but
 * its values are constants. The trace key -1526886096 and the skip test follow the same pattern as
 * the other bodies.
 */
package com.dorrotra.android.ui.home.messagecomposer.recordaudio

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.dorrotra.android.media.audiomessage.AudioMediaPlayingState
import com.dorrotra.android.media.audiomessage.AudioState

@SuppressWarnings("ktlint:standard:function-naming")
internal object RecordAudioButtonsLambda6 : Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    if (p2 and 0x3 != 0x2 || !p1.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(-1526886096, p2, -1,
            "com.dorrotra.android.ui.home.messagecomposer.recordaudio.ComposableSingletons\$RecordAudioButtonsKt.lambda-6.<anonymous> (RecordAudioButtons.kt:319)")
      }
      // The state is paused at 0 ms elapsed out of a known 1000 ms total, and it carries a fixed
      // list of eleven amplitude integers.
      val state = AudioState(
          audioMediaPlayingState = AudioMediaPlayingState.Paused,
          amountOfMsElapsed = 0,
          totalTimeInMs = AudioState.TotalTimeInMs.Known(1000),
          amplitudes = listOf(32, 1, 24, 23, 13, 16, 9, 0, 4, 30, 23)
      )
      // onSeekTo receives null instead of a no-op object, so this call has no seek handler. Every
      // other handler passed here does nothing.
      RecordAudioButtonSend(
        hasSound = false,
        state = state,
        onVoiceSent = RecordAudioButtonsLambda61,
        onSeekTo = null,
        onStopRecording = RecordAudioButtonsLambda62,
        onRemoveAmplitude = RecordAudioButtonsLambda63,
        modifier = Modifier,
        onToggleAudioMessagePlaying = RecordAudioButtonsLambda64
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      p1.skipToGroupEnd()
    }
  }
}
