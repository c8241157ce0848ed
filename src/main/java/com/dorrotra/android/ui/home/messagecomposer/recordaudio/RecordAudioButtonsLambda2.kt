/*
 * Renders nothing and only emits a trace section keyed 301023564 while tracing is active. When the
 * composer may skip the group, it skips it.
 */
package com.dorrotra.android.ui.home.messagecomposer.recordaudio

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

@SuppressWarnings("ktlint:standard:function-naming")
internal object RecordAudioButtonsLambda2 : Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    // The body runs unless the low two bits of p2 equal 2 and the composer reports skipping.
    if (p2 and 0x3 != 0x2 || !p1.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(301023564, p2, -1,
            "com.dorrotra.android.ui.home.messagecomposer.recordaudio.ComposableSingletons\$RecordAudioButtonsKt.lambda-2.<anonymous> (RecordAudioButtons.kt:169)")
      }
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // Skipping jumps the composer past this group's content without invoking it.
      p1.skipToGroupEnd()
    }
  }
}
