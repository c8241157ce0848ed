/*
 * Builds the reply entry of a message bottom-sheet menu. Its title comes from the
 * notification_reply string, and taps go to onReplyItemClick.
 */
package com.dorrotra.android.ui.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.ui.common.bottomsheet.MenuBottomSheetItem
import com.dorrotra.android.ui.common.bottomsheet.MenuItemIcon

/**
 * The reply icon and its description are resolved when the item composes its icon slot.
 */
private val ReplyMessageIcon = @Composable {
    MenuItemIcon(
        resId = R.drawable.ic_reply,
        description = stringResource(R.string.content_description_reply_to_messge)
    )
}

@Composable
fun ReplyMessageOption(onReplyItemClick: () -> Unit) {
    MenuBottomSheetItem(title = stringResource(R.string.notification_reply), icon = ReplyMessageIcon, onItemClick = onReplyItemClick)
}
