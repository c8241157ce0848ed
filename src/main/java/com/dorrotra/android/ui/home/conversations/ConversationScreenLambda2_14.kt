package com.dorrotra.android.ui.home.conversations

/**
 * Takes two strings and ignores both, returning Unit without side effects.
 */
internal object ConversationScreenLambda2_14 : (String, String) -> Unit {
    override fun invoke(first: String, second: String) {
    }
}
