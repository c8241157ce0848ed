/*
 * No-argument callback object whose invoke returns at once, doing nothing.
 */
package com.dorrotra.android.ui.home.conversations

internal object NoOpOnClearMentionSearch : () -> Unit {
    override fun invoke() {
    }
}
