/*
 * Builds the share entry of an asset bottom-sheet menu. It shows the share label and file-share
 * icon, and taps are forwarded to onShareAsset.
 */
package com.dorrotra.android.ui.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.ui.common.bottomsheet.MenuBottomSheetItem
import com.dorrotra.android.ui.common.bottomsheet.MenuItemIcon

private val ShareAssetIcon = @Composable {
    MenuItemIcon(
        resId = R.drawable.ic_share_file,
        description = stringResource(R.string.content_description_share_the_file)
    )
}

@Composable
fun ShareAssetMenuOption(onShareAsset: () -> Unit) {
    // The item carries no asset, so the callback must already know what to share.
    MenuBottomSheetItem(title = stringResource(R.string.label_share), icon = ShareAssetIcon, onItemClick = onShareAsset)
}
