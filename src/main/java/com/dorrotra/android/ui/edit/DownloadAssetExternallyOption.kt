/*
 * Builds the download entry of an asset bottom-sheet menu. It is a MenuBottomSheetItem with the
 * download label and icon, and it forwards taps to onDownloadClick.
 */
package com.dorrotra.android.ui.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.ui.common.bottomsheet.MenuBottomSheetItem
import com.dorrotra.android.ui.common.bottomsheet.MenuItemIcon

private val DownloadAssetExternallyIcon = @Composable {
    MenuItemIcon(
        resId = R.drawable.ic_download,
        description = stringResource(R.string.content_description_download_icon)
    )
}

@Composable
fun DownloadAssetExternallyOption(onDownloadClick: () -> Unit) {
    // The item does no downloading itself; all of that work happens in the callback.
    MenuBottomSheetItem(title = stringResource(R.string.label_download), icon = DownloadAssetExternallyIcon, onItemClick = onDownloadClick)
}
