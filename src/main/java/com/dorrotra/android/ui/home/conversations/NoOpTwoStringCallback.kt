/*
 * Callback taking two Strings whose invoke ignores both and returns.
 */
package com.dorrotra.android.ui.home.conversations

internal object NoOpTwoStringCallback : (String, String) -> Unit {
    override fun invoke(first: String, second: String) {
    }
}
