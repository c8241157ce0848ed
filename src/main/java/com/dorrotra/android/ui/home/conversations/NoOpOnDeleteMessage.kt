/*
 * Callback taking a String and Boolean whose invoke ignores both arguments.
 */
package com.dorrotra.android.ui.home.conversations

internal object NoOpOnDeleteMessage : (String, Boolean) -> Unit {
    override fun invoke(value: String, flag: Boolean) {
    }
}
