/*
 * Builds the copy entry of a message bottom-sheet menu. It is a MenuBottomSheetItem with the copy
 * label and icon, and it hands each tap to the caller's callback.
 */
package com.dorrotra.android.ui.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.ui.common.bottomsheet.MenuBottomSheetItem
import com.dorrotra.android.ui.common.bottomsheet.MenuItemIcon

/**
 * Because this is one file-level lambda, each composition passes the same icon object to the item.
 */
private val CopyItemIcon = @Composable {
    MenuItemIcon(
        resId = R.drawable.ic_copy,
        description = stringResource(R.string.content_description_copy_the_message)
    )
}

@Composable
fun CopyItemMenuOption(onCopyItemClick: () -> Unit) {
    MenuBottomSheetItem(title = stringResource(R.string.label_copy), icon = CopyItemIcon, onItemClick = onCopyItemClick)
}
