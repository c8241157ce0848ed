/*
 * A no-op singleton function object, callable any number of times without side effects.
 */
package com.dorrotra.android.ui.home.messagecomposer

internal object PreviewMessageActionsBoxCallback7 : () -> Unit {
    override fun invoke() {}
}
