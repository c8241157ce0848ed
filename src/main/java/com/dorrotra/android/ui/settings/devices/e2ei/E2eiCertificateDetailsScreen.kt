/*
 * Shows a certificate taken from the navigation arguments through E2eiCertificateDetailsViewModel:
 * the owner, status, serial number, a row that copies the PEM text, and the PEM text itself.
 * Nothing is loaded or refreshed, so the values are those the previous screen passed in.
 */
package com.dorrotra.android.ui.settings.devices.e2ei

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.typography
import com.dorrotra.android.ui.home.settings.SettingsItem
import com.dorrotra.android.util.copyLinkToClipboard

/** A client's certificate: whose it is, its status and serial number, and its PEM text, which can be copied. */
@Composable
fun E2eiCertificateDetailsScreen(navigator: Navigator, viewModel: E2eiCertificateDetailsViewModel = hiltViewModel()) {
    val details = viewModel.certificateDetails
    val clipboard = LocalClipboardManager.current
    WireScreen(title = stringResource(R.string.e2ei_certificate_details_screen_title), onNavigateBack = navigator::navigateBack) {
        // Display name N, handle h and domain d give "N (@h@d)".
        SettingsItem("${details.displayName} (@${details.handle}@${details.domain})")
        // status is the enum's name as toCertificateDetails stored it, shown as is, for example
        // "VALID".
        SettingsItem(stringResource(R.string.item_subtitle_status_e2ei_certificate), details.status)
        SettingsItem(stringResource(R.string.item_subtitle_serial_number_e2ei_certificate), details.serialNumber)
        // A tap copies the full PEM text.
        SettingsItem(stringResource(R.string.e2ei_certificate_details_copy_to_clipboard)) { clipboard.copyLinkToClipboard(details.certificate) }
        // The text scrolls by itself inside the screen.
        Text(details.certificate, style = typography().body01, color = colorsScheme().onBackground, modifier = Modifier.verticalScroll(rememberScrollState()))
    }
}
