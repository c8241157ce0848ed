package com.dorrotra.android.ui.home.conversations

/**
 * Ignores both the string and the flag, so invoking it has no effect.
 */
internal object ConversationScreenLambda2_2 : (String, Boolean) -> Unit {
    override fun invoke(value: String, flag: Boolean) {
    }
}
