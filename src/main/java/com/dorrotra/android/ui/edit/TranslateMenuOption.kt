/*
 * Builds the translate entry of a message bottom-sheet menu, with taps forwarded to
 * onTranslateClick.
 */
package com.dorrotra.android.ui.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.ui.common.bottomsheet.MenuBottomSheetItem
import com.dorrotra.android.ui.common.bottomsheet.MenuItemIcon

/**
 * Unlike the other icons in these menu files, this one is public, so other files can reuse it; it
 * draws ic_refresh.
 */
val TranslateMessageIcon = @Composable {
    MenuItemIcon(
        resId = R.drawable.ic_refresh,
        description = stringResource(R.string.content_description_translate_message)
    )
}

@Composable
fun TranslateMenuOption(onTranslateClick: () -> Unit) {
    MenuBottomSheetItem(title = stringResource(R.string.label_translate), icon = TranslateMessageIcon, onItemClick = onTranslateClick)
}
