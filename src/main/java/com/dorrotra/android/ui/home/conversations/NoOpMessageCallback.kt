/*
 * Callback for a UIMessage whose invoke ignores the message and returns.
 */
package com.dorrotra.android.ui.home.conversations

import com.dorrotra.android.ui.home.conversations.model.UIMessage

internal object NoOpMessageCallback : (UIMessage) -> Unit {
    override fun invoke(message: UIMessage) {
    }
}
