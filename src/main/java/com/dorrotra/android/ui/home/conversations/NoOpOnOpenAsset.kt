/*
 * Single-String callback object; invoke ignores the value and returns.
 */
package com.dorrotra.android.ui.home.conversations

internal object NoOpOnOpenAsset : (String) -> Unit {
    override fun invoke(value: String) {
    }
}
