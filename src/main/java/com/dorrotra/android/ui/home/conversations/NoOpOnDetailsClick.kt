/*
 * Callback for a UIMessage.Regular plus a Boolean flag; invoke ignores both and returns.
 */
package com.dorrotra.android.ui.home.conversations

import com.dorrotra.android.ui.home.conversations.model.UIMessage

internal object NoOpOnDetailsClick : (UIMessage.Regular, Boolean) -> Unit {
    override fun invoke(message: UIMessage.Regular, flag: Boolean) {
    }
}
