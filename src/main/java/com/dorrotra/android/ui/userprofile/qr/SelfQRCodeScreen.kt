/*
 * Shows the self user's profile link as a QR code image, with the handle and a description below
 * it and a settings row that copies the link. All data comes from SelfQRCodeViewModel, which
 * builds the link and the bitmap once when it is created. The screen only converts and draws them.
 */
package com.dorrotra.android.ui.userprofile.qr

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.dimensions
import com.dorrotra.android.ui.common.typography
import com.dorrotra.android.ui.home.settings.SettingsItem
import com.dorrotra.android.util.copyLinkToClipboard

/** The own handle's link as a QR code, the handle under it; the link can be copied. */
@Composable
fun SelfQRCodeScreen(navigator: Navigator, viewModel: SelfQRCodeViewModel = hiltViewModel()) {
    val clipboard = LocalClipboardManager.current
    // Converted once per view model instance. The view model's bitmap is fixed at creation, so
    // keying on the view model is enough.
    val image = remember(viewModel) { viewModel.qrCode.asImageBitmap() }
    WireScreen(title = stringResource(R.string.user_profile_qr_code_title), onNavigateBack = navigator::navigateBack) {
        Image(image, stringResource(R.string.user_profile_qr_code), Modifier.fillMaxWidth().padding(dimensions().spacing16x))
        // The handle comes without "@", so it is added here for display.
        Text("@${viewModel.handle}", style = typography().title02, color = colorsScheme().onBackground)
        Text(stringResource(R.string.user_profile_qr_code_description), style = typography().body01, color = colorsScheme().secondaryText)
        // Copies the link itself, not the handle, through the copyLinkToClipboard extension on the
        // Compose clipboard manager.
        SettingsItem(stringResource(R.string.user_profile_qr_code_share_link)) { clipboard.copyLinkToClipboard(viewModel.link) }
    }
}
