/*
 * Builds the edit entry of a message bottom-sheet menu, pairing the edit label and icon and
 * passing taps to onEditClick unchanged.
 */
package com.dorrotra.android.ui.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.ui.common.bottomsheet.MenuBottomSheetItem
import com.dorrotra.android.ui.common.bottomsheet.MenuItemIcon

/**
 * This is passed to MenuBottomSheetItem as a slot, so MenuItemIcon composes wherever that item
 * places its icon.
 */
private val EditMessageIcon = @Composable {
    MenuItemIcon(
        resId = R.drawable.ic_edit,
        description = stringResource(R.string.content_description_edit_the_message)
    )
}

@Composable
fun EditMessageMenuOption(onEditClick: () -> Unit) {
    MenuBottomSheetItem(title = stringResource(R.string.label_edit), icon = EditMessageIcon, onItemClick = onEditClick)
}
