/*
 * Builds the message-details entry of a message bottom-sheet menu. The item shows the details
 * label with an info icon and forwards taps to onMessageDetailsClick.
 */
package com.dorrotra.android.ui.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.ui.common.bottomsheet.MenuBottomSheetItem
import com.dorrotra.android.ui.common.bottomsheet.MenuItemIcon

private val MessageDetailsIcon = @Composable {
    MenuItemIcon(
        resId = R.drawable.ic_info,
        description = stringResource(R.string.content_description_open_message_details)
    )
}

@Composable
fun MessageDetailsMenuOption(onMessageDetailsClick: () -> Unit) {
    // Nothing here opens the details; the caller decides what the tap shows.
    MenuBottomSheetItem(title = stringResource(R.string.label_message_details), icon = MessageDetailsIcon, onItemClick = onMessageDetailsClick)
}
