/*
 * One-String callback whose invoke ignores the value and returns immediately.
 */
package com.dorrotra.android.ui.home.conversations

internal object NoOpOnImageFullScreen : (String) -> Unit {
    override fun invoke(value: String) {
    }
}
