/*
 * Callback taking a UIMessage whose invoke ignores it and returns.
 */
package com.dorrotra.android.ui.home.conversations

import com.dorrotra.android.ui.home.conversations.model.UIMessage

internal object NoOpOnTranslate : (UIMessage) -> Unit {
    override fun invoke(message: UIMessage) {
    }
}
