/*
 * Draws one reaction as a rounded, tappable pill whose label is the emoji, a space and the count;
 * for a count of 3 it reads "<emoji> 3".
 */
package com.dorrotra.android.ui.home.conversations.messages

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.dimensions
import com.dorrotra.android.ui.common.typography

/** An emoji under a message with how many reacted with it; the self user's own is outlined in the primary colour. */
@Composable
fun ReactionPill(emoji: String, count: Int, isUserReaction: Boolean, onReactionClick: () -> Unit, modifier: Modifier = Modifier) {
    // The border and the background share this one shape, so their corners match.
    val shape = RoundedCornerShape(dimensions().spacing12x)
    // The border is half of spacing2x wide. Modifiers apply from the outside in, so the click area
    // includes the border and the padding, and a tap anywhere on the pill counts, not only on its
    // text.
    Text(
        text = "$emoji $count",
        style = typography().label01,
        color = colorsScheme().onBackground,
        modifier = modifier
            .border(dimensions().spacing2x / 2, if (isUserReaction) colorsScheme().primary else colorsScheme().outline, shape)
            .background(colorsScheme().surface, shape)
            .clickable(onClick = onReactionClick)
            .padding(horizontal = dimensions().spacing8x, vertical = dimensions().spacing2x)
    )
}
