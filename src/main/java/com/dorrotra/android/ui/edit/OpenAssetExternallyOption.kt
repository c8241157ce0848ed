/*
 * Builds the open entry of an asset bottom-sheet menu. It shows the open label with a view icon
 * and hands taps to onOpenClick.
 */
package com.dorrotra.android.ui.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.ui.common.bottomsheet.MenuBottomSheetItem
import com.dorrotra.android.ui.common.bottomsheet.MenuItemIcon

private val OpenAssetExternallyIcon = @Composable {
    MenuItemIcon(
        resId = R.drawable.ic_view,
        description = stringResource(R.string.content_description_open_asset_icon)
    )
}

@Composable
fun OpenAssetExternallyOption(onOpenClick: () -> Unit) {
    // Opening the asset is left to the callback, and this item passes no data to it.
    MenuBottomSheetItem(title = stringResource(R.string.label_open), icon = OpenAssetExternallyIcon, onItemClick = onOpenClick)
}
