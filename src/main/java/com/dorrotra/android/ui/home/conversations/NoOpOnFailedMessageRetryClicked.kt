/*
 * Parameterless callback object whose invoke has an empty body and returns.
 */
package com.dorrotra.android.ui.home.conversations

internal object NoOpOnFailedMessageRetryClicked : () -> Unit {
    override fun invoke() {
    }
}
