/*
 * One-String callback object whose invoke ignores its argument and returns.
 */
package com.dorrotra.android.ui.home.conversations

internal object NoOpOnShareAsset : (String) -> Unit {
    override fun invoke(value: String) {
    }
}
