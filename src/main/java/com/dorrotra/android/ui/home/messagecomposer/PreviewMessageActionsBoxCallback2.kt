/*
 * A single shared instance of a no-argument function that ignores every call.
 */
package com.dorrotra.android.ui.home.messagecomposer

internal object PreviewMessageActionsBoxCallback2 : () -> Unit {
    override fun invoke() {}
}
