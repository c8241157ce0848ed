package com.dorrotra.android.ui.home.conversations

/**
 * String callback with an empty body, so its input is ignored entirely.
 */
internal object ConversationScreenLambda2_20 : (String) -> Unit {
    override fun invoke(value: String) {
    }
}
