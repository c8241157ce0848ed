/*
 * A shared singleton no-argument function whose invoke does nothing and returns Unit.
 */
package com.dorrotra.android.ui.home.messagecomposer

internal object PreviewMessageActionsBoxCallback1 : () -> Unit {
    override fun invoke() {}
}
