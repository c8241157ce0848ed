/*
 * Maps a badge type to its content and wraps any content in the same rounded box with a
 * background, tagged eventBadge for tests. Fixed event types reuse lambdas held in
 * ComposableSingletonsEventBadge. An unread count builds its text on the spot, and None yields
 * null, so nothing is drawn.
 */
package com.dorrotra.android.ui.home.conversationslist.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.dimensions
import com.dorrotra.android.ui.common.typography
import com.dorrotra.android.ui.home.conversationslist.model.BadgeEventType

/** The badge of a list item: its count of unread messages, or the icon of its most pressing event. */
@Composable
fun EventBadge(badgeEventType: BadgeEventType, modifier: Modifier = Modifier) {
    // Kept nullable so that None draws no box at all rather than an empty one.
    val content: (@Composable () -> Unit)? = when (badgeEventType) {
        BadgeEventType.MissedCall -> ComposableSingletonsEventBadge.lambda1
        BadgeEventType.UnreadMention -> ComposableSingletonsEventBadge.lambda2
        BadgeEventType.UnreadReply -> ComposableSingletonsEventBadge.lambda3
        BadgeEventType.Knock -> ComposableSingletonsEventBadge.lambda4
        BadgeEventType.ReceivedConnectionRequest -> ComposableSingletonsEventBadge.lambda5
        is BadgeEventType.UnreadMessage -> {
            { Text(badgeEventType.unreadMessageCount.toString(), style = typography().label01, color = colorsScheme().inverseOnSurface) }
        }
        BadgeEventType.None -> null
    }
    // The minimum width keeps a short count such as 3 from narrowing the box; a longer count such
    // as 128 widens it past the minimum.
    content?.let {
        Box(
            contentAlignment = Alignment.Center,
            modifier = modifier
                .widthIn(min = dimensions().spacing24x)
                .background(colorsScheme().onBackground, RoundedCornerShape(dimensions().spacing8x))
                .padding(horizontal = dimensions().spacing4x, vertical = dimensions().spacing2x)
                .testTag("eventBadge")
        ) { it() }
    }
}
