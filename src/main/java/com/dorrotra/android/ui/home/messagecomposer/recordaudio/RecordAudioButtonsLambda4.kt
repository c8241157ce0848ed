/*
 * Renders RecordAudioButtonEnabled with fixed inputs, inside a trace section keyed -1033177447. It
 * uses the same skip test as the other bodies: when (p2 and 0x3) equals 2 and the composer is
 * skipping, it calls skipToGroupEnd instead.
 */
package com.dorrotra.android.ui.home.messagecomposer.recordaudio

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

@SuppressWarnings("ktlint:standard:function-naming")
internal object RecordAudioButtonsLambda4 : Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    if (p2 and 0x3 != 0x2 || !p1.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(-1033177447, p2, -1,
            "com.dorrotra.android.ui.home.messagecomposer.recordaudio.ComposableSingletons\$RecordAudioButtonsKt.lambda-4.<anonymous> (RecordAudioButtons.kt:294)")
      }
      // hasSound is fixed at false, and both callbacks are empty objects, so toggling or closing
      // has no effect here.
      RecordAudioButtonEnabled(
        hasSound = false,
        onToggleRecording = RecordAudioButtonsLambda41,
        onClose = RecordAudioButtonsLambda42,
        modifier = Modifier
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      p1.skipToGroupEnd()
    }
  }
}
