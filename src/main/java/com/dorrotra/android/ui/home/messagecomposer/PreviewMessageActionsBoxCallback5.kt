/*
 * A stateless singleton lambda object whose empty invoke returns Unit on each call.
 */
package com.dorrotra.android.ui.home.messagecomposer

internal object PreviewMessageActionsBoxCallback5 : () -> Unit {
    override fun invoke() {}
}
