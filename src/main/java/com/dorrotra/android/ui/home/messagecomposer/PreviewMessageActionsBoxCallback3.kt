/*
 * A singleton () -> Unit object; calling it has no effect and returns Unit.
 */
package com.dorrotra.android.ui.home.messagecomposer

internal object PreviewMessageActionsBoxCallback3 : () -> Unit {
    override fun invoke() {}
}
