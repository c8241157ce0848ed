/*
 * A single shared () -> Unit instance; invoking it changes no state and returns Unit.
 */
package com.dorrotra.android.ui.home.messagecomposer

internal object PreviewMessageActionsBoxCallback6 : () -> Unit {
    override fun invoke() {}
}
