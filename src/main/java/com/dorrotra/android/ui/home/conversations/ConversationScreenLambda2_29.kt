package com.dorrotra.android.ui.home.conversations

/**
 * No-argument callback whose body is empty, so invocation is a no-op.
 */
internal object ConversationScreenLambda2_29 : () -> Unit {
    override fun invoke() {
    }
}
