/*
 * Callback taking a Boolean that ignores the value and does nothing.
 */
package com.dorrotra.android.ui.home.messagecomposer.recordaudio

@SuppressWarnings("ktlint:standard:function-naming")
internal object RecordAudioButtonsLambda64 : Function1<Boolean, Unit> {
  override fun invoke(p1: Boolean) {
  }
}
