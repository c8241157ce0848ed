/*
 * Renders RecordAudioButtonRecording with isRecording set to false, a plain Modifier and a no-op
 * onPlay. The trace section keyed 763105097 opens only when isTraceInProgress returns true. The
 * end call checks isTraceInProgress again on its own.
 */
package com.dorrotra.android.ui.home.messagecomposer.recordaudio

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

@SuppressWarnings("ktlint:standard:function-naming")
internal object RecordAudioButtonsLambda5 : Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    if (p2 and 0x3 != 0x2 || !p1.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(763105097, p2, -1,
            "com.dorrotra.android.ui.home.messagecomposer.recordaudio.ComposableSingletons\$RecordAudioButtonsKt.lambda-5.<anonymous> (RecordAudioButtons.kt:307)")
      }
      // Because every argument is constant, the rendered button never changes from one composition
      // to the next.
      RecordAudioButtonRecording(isRecording = false, onPlay = RecordAudioButtonsLambda51,
          modifier = Modifier)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      p1.skipToGroupEnd()
    }
  }
}
