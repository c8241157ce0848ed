/*
 * Renders RecordAudioButtonEncoding with isLoading set to false, inside a trace section keyed
 * 320658235. The body is skipped entirely when (p2 and 0x3) equals 2 and the composer is skipping.
 */
package com.dorrotra.android.ui.home.messagecomposer.recordaudio

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

@SuppressWarnings("ktlint:standard:function-naming")
internal object RecordAudioButtonsLambda7 : Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    if (p2 and 0x3 != 0x2 || !p1.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(320658235, p2, -1,
            "com.dorrotra.android.ui.home.messagecomposer.recordaudio.ComposableSingletons\$RecordAudioButtonsKt.lambda-7.<anonymous> (RecordAudioButtons.kt:340)")
      }
      // isLoading is fixed at false, so the button always shows its non-loading form.
      RecordAudioButtonEncoding(isLoading = false)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      p1.skipToGroupEnd()
    }
  }
}
