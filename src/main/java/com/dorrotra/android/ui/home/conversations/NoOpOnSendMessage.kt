/*
 * Callback for a MessageBundle whose invoke discards the bundle and returns.
 */
package com.dorrotra.android.ui.home.conversations

import com.dorrotra.android.ui.home.messagecomposer.model.MessageBundle

internal object NoOpOnSendMessage : (MessageBundle) -> Unit {
    override fun invoke(messageBundle: MessageBundle) {
    }
}
