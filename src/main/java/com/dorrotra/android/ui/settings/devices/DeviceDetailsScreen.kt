/*
 * Draws one client's details from DeviceDetailsViewModel's state and sends taps back to it.
 * Composition starts the view model's observation; each new state it sets redraws the screen.
 * Removal goes from the remove button, through an optional password dialog, to confirmation, and
 * once the state reports removed the screen leaves by itself. The certificate row turns the
 * identity's status into a label and offers the details screen only when a certificate exists.
 */
package com.dorrotra.android.ui.settings.devices

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.authentication.devices.common.PasswordConfirmationDialog
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.button.WireButtonState
import com.dorrotra.android.ui.common.button.WireTertiaryButton
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.destinations.E2eiCertificateDetailsScreenDestination
import com.dorrotra.android.ui.home.settings.SettingsItem
import com.dorrotra.android.ui.settings.devices.e2ei.toCertificateDetails
import com.dorrotra.crypto.uniffi.DeviceStatus

/** A device's details: its name, id, when it was added and its certificate's state, whose details open from here; one of the account's other devices can be removed here. */
@Composable
fun DeviceDetailsScreen(
    navigator: Navigator,
    viewModel: DeviceDetailsViewModel = hiltViewModel()
) {
    // Keyed on Unit, so observation starts once while the screen stays in the composition, not on
    // each recomposition.
    LaunchedEffect(Unit) { viewModel.observeDevice() }
    val state = viewModel.state
    // Runs again each time removed changes and goes back once it is true, whether this screen
    // removed the client or the observed client went away.
    LaunchedEffect(state.removed) { if (state.removed) navigator.navigateBack() }
    // Falls back from label to model, and to the unknown-device text when both are null or the
    // client is not loaded yet; the dialog text reuses it.
    val name = state.device?.let { it.label ?: it.model } ?: stringResource(R.string.device_name_unknown)
    WireScreen(title = name, onNavigateBack = navigator::navigateBack) {
        // Id and added time appear only once the client is loaded; the time row is left out when
        // there is no registration time.
        state.device?.let { device ->
            SettingsItem(stringResource(R.string.label_client_device_id), device.id.value)
            device.registrationTime?.let { SettingsItem(stringResource(R.string.label_client_added_time), it.toString()) }
        }
        // Null when there is no identity or the identity has no X.509 part.
        val certificate = state.identity?.toCertificateDetails()
        // A status shows only when a certificate exists; an identity without one counts as not
        // activated. For example, status VALID without x509Identity gives not activated.
        val status = when (state.identity?.status?.takeIf { certificate != null }) {
            DeviceStatus.VALID -> R.string.e2ei_certificat_status_valid
            DeviceStatus.EXPIRED -> R.string.e2ei_certificat_status_expired
            DeviceStatus.REVOKED -> R.string.e2ei_certificat_status_revoked
            null -> R.string.e2ei_certificat_status_not_activated
        }
        SettingsItem(stringResource(R.string.item_title_e2ei_certificate), stringResource(status))
        // The certificate details themselves go in as the navigation argument, so the details
        // screen needs no lookup.
        certificate?.let {
            WireTertiaryButton(
                onClick = { navigator.navigate(E2eiCertificateDetailsScreenDestination(it)) },
                text = stringResource(R.string.show_e2ei_certificate_details_button)
            )
        }
        // Set by a generic removal failure.
        if (state.failed) Text(stringResource(R.string.error_unknown_message), color = colorsScheme().error)
        // True only for the account's own clients other than this device's.
        if (state.canBeRemoved) {
            WireTertiaryButton(
                onClick = viewModel::onRemoveDeviceClicked,
                text = stringResource(R.string.remove_device_label),
                state = WireButtonState.Error
            )
        }
    }
    // The typed text lives in viewModel.passwordTextState, and invalidPassword marks a wrong
    // password; confirm deletes with that text, dismiss only hides the dialog.
    if (state.isAskingForPassword) {
        PasswordConfirmationDialog(
            stringResource(R.string.remove_device_dialog_title), stringResource(R.string.remove_device_details_description, name),
            stringResource(R.string.label_remove), viewModel.passwordTextState, state.invalidPassword,
            onConfirm = viewModel::onRemoveDeviceConfirmed, onDismiss = viewModel::onRemoveDeviceDismissed
        )
    }
}
