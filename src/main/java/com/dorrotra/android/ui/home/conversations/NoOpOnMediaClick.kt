/*
 * No-argument callback object whose invoke does nothing and returns at once.
 */
package com.dorrotra.android.ui.home.conversations

internal object NoOpOnMediaClick : () -> Unit {
    override fun invoke() {
    }
}
