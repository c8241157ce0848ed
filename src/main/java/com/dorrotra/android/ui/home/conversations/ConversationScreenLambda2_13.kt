package com.dorrotra.android.ui.home.conversations

/**
 * Shared no-argument callback whose invocation has no effect at all.
 */
internal object ConversationScreenLambda2_13 : () -> Unit {
    override fun invoke() {
    }
}
