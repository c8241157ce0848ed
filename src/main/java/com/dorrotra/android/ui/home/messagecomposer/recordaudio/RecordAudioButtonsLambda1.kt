/*
 * Composable body that renders nothing. It either skips its group, or it brackets an empty body
 * with a trace section keyed -1679247957 when tracing is active.
 */
package com.dorrotra.android.ui.home.messagecomposer.recordaudio

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

@SuppressWarnings("ktlint:standard:function-naming")
internal object RecordAudioButtonsLambda1 : Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    // Kotlin's infix and binds tighter than !=, so this reads (p2 and 0x3) != 0x2: p2 = 6 gives 2
    // and skips if the composer is skipping, while p2 = 1 gives 1 and runs.
    if (p2 and 0x3 != 0x2 || !p1.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(-1679247957, p2, -1,
            "com.dorrotra.android.ui.home.messagecomposer.recordaudio.ComposableSingletons\$RecordAudioButtonsKt.lambda-1.<anonymous> (RecordAudioButtons.kt:92)")
      }
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      p1.skipToGroupEnd()
    }
  }
}
