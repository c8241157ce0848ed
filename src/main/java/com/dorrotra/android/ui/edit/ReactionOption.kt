/*
 * Shows a row of tappable emoji reactions for a message menu. One remembered flag chooses between
 * the default set and the extra set. Each tap on an emoji passes that emoji's string to
 * onReactionClick. The trailing button sets the flag, which swaps the emojis and removes the
 * button.
 */
package com.dorrotra.android.ui.edit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.dimensions
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R

private val ReactionMoreIcon = @Composable {
    Icon(
        painter = painterResource(id = R.drawable.ic_more_emojis),
        contentDescription = stringResource(
            id = R.string.content_description_more_emojis
        )
    )
}

// Reaction option with a no-op click handler and default modifier and color
private val ReactionOptionPreviewContent = @Composable {
    ReactionOption({})
}

/** The emojis most reactions use, then more of them behind the more-emojis button. */
private val defaultReactions = listOf("\uD83D\uDC4D", "\u2764\uFE0F", "\uD83D\uDE02", "\uD83D\uDE2E", "\uD83D\uDE22", "\uD83D\uDC4E")
/**
 * This set replaces defaultReactions rather than being added after them once the more button is
 * tapped.
 */
private val moreReactions = listOf("\uD83C\uDF89", "\uD83D\uDE4F", "\uD83D\uDD25", "\uD83D\uDC40", "\uD83D\uDCAF", "\u2705")

/** The row of emojis of the message menu; a tap reacts with one. */
@Composable
fun ReactionOption(
    onReactionClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    emojiColor: Color = colorsScheme().onBackground
) {
    // The flag starts false on first composition and only the more button sets it. Nothing here
    // sets it back, so the extra set stays up while this state is remembered.
    var showMore by remember { mutableStateOf(false) }
    // SpaceEvenly across the full width spreads the six emojis, plus the button when it is shown,
    // with equal gaps.
    Row(
        horizontalArrangement = Arrangement.SpaceEvenly,
        modifier = modifier.fillMaxWidth().padding(vertical = dimensions().spacing8x)
    ) {
        (if (showMore) moreReactions else defaultReactions).forEach { emoji ->
            Text(emoji, color = emojiColor, modifier = Modifier.clickable { onReactionClick(emoji) }.padding(dimensions().spacing8x))
        }
        // The button is only drawn with the default set; once showMore is true, the row holds just
        // the six extra emojis.
        if (!showMore) IconButton(onClick = { showMore = true }, content = ReactionMoreIcon)
    }
}
