/*
 * Builds the delete entry of a message bottom-sheet menu. Tapping it only calls onDeleteItemClick,
 * so any confirmation or deletion is up to the caller.
 */
package com.dorrotra.android.ui.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.ui.common.bottomsheet.MenuBottomSheetItem
import com.dorrotra.android.ui.common.bottomsheet.MenuItemIcon

/**
 * The content description is resolved inside the lambda, so it is read from current resources each
 * time the icon composes.
 */
private val DeleteMessageIcon = @Composable {
    MenuItemIcon(
        resId = R.drawable.ic_delete,
        description = stringResource(R.string.content_description_delete_the_message)
    )
}

@Composable
fun DeleteItemMenuOption(onDeleteItemClick: () -> Unit) {
    MenuBottomSheetItem(title = stringResource(R.string.label_delete), icon = DeleteMessageIcon, onItemClick = onDeleteItemClick)
}
