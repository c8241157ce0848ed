/*
 * Holds one reused composable that draws a ReactionPill with a fixed emoji, count 5, not marked as
 * the user's own reaction, and a click that does nothing.
 */
package com.dorrotra.android.ui.home.conversations.messages

import androidx.compose.runtime.Composable

@Suppress("ktlint")
object ComposableSingletonsReactionPillKt {
    internal val lambda1: @Composable () -> Unit = {
        ReactionPill(
            emoji = "\uD83D\uDC4D",
            count = 5,
            isUserReaction = false,
            onReactionClick = {},
        )
    }
}
