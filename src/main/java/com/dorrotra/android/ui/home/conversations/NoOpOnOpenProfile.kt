/*
 * Callback taking one String whose invoke has an empty body.
 */
package com.dorrotra.android.ui.home.conversations

internal object NoOpOnOpenProfile : (String) -> Unit {
    override fun invoke(value: String) {
    }
}
