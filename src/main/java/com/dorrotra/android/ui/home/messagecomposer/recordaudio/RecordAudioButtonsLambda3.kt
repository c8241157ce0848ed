/*
 * Renders RecordAudioButtonClose with a plain Modifier and a no-op close callback. A trace section
 * keyed 479291536 wraps the call, and the whole body is skipped when p2's low bits equal 2 and the
 * composer is skipping.
 */
package com.dorrotra.android.ui.home.messagecomposer.recordaudio

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

@SuppressWarnings("ktlint:standard:function-naming")
internal object RecordAudioButtonsLambda3 : Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    if (p2 and 0x3 != 0x2 || !p1.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(479291536, p2, -1,
            "com.dorrotra.android.ui.home.messagecomposer.recordaudio.ComposableSingletons\$RecordAudioButtonsKt.lambda-3.<anonymous> (RecordAudioButtons.kt:286)")
      }
      // The call sits between traceEventStart and traceEventEnd, so its composition work falls
      // inside the traced section.
      RecordAudioButtonClose(onClose = RecordAudioButtonsLambda31, modifier = Modifier)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      p1.skipToGroupEnd()
    }
  }
}
