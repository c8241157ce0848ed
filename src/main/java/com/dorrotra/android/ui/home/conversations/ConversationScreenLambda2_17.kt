package com.dorrotra.android.ui.home.conversations

/**
 * Empty no-argument callback. One instance serves every caller that references it.
 */
internal object ConversationScreenLambda2_17 : () -> Unit {
    override fun invoke() {
    }
}
