/*
 * Parameterless callback whose invoke returns at once and changes nothing.
 */
package com.dorrotra.android.ui.home.conversations

internal object NoOpOnPingOptionClicked : () -> Unit {
    override fun invoke() {
    }
}
