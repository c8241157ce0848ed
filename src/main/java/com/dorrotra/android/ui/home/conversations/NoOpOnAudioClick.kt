/*
 * Single-String callback object whose invoke ignores its argument and returns.
 */
package com.dorrotra.android.ui.home.conversations

internal object NoOpOnAudioClick : (String) -> Unit {
    override fun invoke(value: String) {
    }
}
