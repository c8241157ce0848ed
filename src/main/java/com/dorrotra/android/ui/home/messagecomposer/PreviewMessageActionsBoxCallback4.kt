/*
 * An object usable wherever a () -> Unit is expected, doing nothing when invoked.
 */
package com.dorrotra.android.ui.home.messagecomposer

internal object PreviewMessageActionsBoxCallback4 : () -> Unit {
    override fun invoke() {}
}
