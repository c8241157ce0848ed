/*
 * Parameterless callback object; invoke does nothing and returns right away.
 */
package com.dorrotra.android.ui.home.conversations

internal object NoOpOnSearchClick : () -> Unit {
    override fun invoke() {
    }
}
