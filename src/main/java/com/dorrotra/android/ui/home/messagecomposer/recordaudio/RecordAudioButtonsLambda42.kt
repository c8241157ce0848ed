/*
 * Callback with no arguments whose invoke body is empty.
 */
package com.dorrotra.android.ui.home.messagecomposer.recordaudio

@SuppressWarnings("ktlint:standard:function-naming")
internal object RecordAudioButtonsLambda42 : Function0<Unit> {
  override fun invoke() {
  }
}
