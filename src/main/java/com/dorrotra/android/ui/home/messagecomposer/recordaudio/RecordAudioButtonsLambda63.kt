/*
 * Callback taking an Int that ignores it and does nothing.
 */
package com.dorrotra.android.ui.home.messagecomposer.recordaudio

@SuppressWarnings("ktlint:standard:function-naming")
internal object RecordAudioButtonsLambda63 : Function1<Int, Unit> {
  override fun invoke(p1: Int) {
  }
}
