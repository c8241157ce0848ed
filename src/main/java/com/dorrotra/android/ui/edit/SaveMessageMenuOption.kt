/*
 * Builds the bookmark entry of a message bottom-sheet menu, whose label and icon flip on isSaved.
 * An outlined bookmark offers save, and a filled one offers unsave. The same argument-free
 * onSaveClick runs in both states, so the caller chooses between save and unsave from its own
 * state.
 */
package com.dorrotra.android.ui.edit

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.ui.common.bottomsheet.MenuBottomSheetItem
import com.dorrotra.android.ui.common.bottomsheet.MenuItemIcon

/**
 * This outline icon is for a message not yet saved, and it draws a Material vector rather than a
 * drawable resource.
 */
private val SaveMessageIcon = @Composable {
    MenuItemIcon(
        vector = Icons.Filled.BookmarkBorder,
        description = stringResource(R.string.content_description_save_message)
    )
}

private val UnSaveMessageIcon = @Composable {
    MenuItemIcon(
        vector = Icons.Filled.Bookmark,
        description = stringResource(R.string.content_description_unsave_message)
    )
}

/** Save for a message that is not saved, unsave for one that is. */
@Composable
fun SaveMessageMenuOption(isSaved: Boolean, onSaveClick: () -> Unit) {
    // Label and icon both switch on isSaved, so they always describe the same action.
    MenuBottomSheetItem(
        title = stringResource(if (isSaved) R.string.label_unsave_message else R.string.label_save_message),
        icon = if (isSaved) UnSaveMessageIcon else SaveMessageIcon,
        onItemClick = onSaveClick
    )
}
