/*
 * Callback object taking one String; invoke discards it and does nothing.
 */
package com.dorrotra.android.ui.home.conversations

internal object NoOpOnDownloadAsset : (String) -> Unit {
    override fun invoke(value: String) {
    }
}
