package com.dorrotra.android.ui.edit

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R

/**
 * Uses the Material3 Icon directly instead of MenuItemIcon, with a painter and a description for
 * more emojis.
 */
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
