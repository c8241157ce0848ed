/*
 * Lists the account's clients from SelfDevicesViewModel's state: an error line if the backend
 * fetch failed, this device under its own heading, then the rest under a heading shown only when
 * there are any. Each row opens the device details with the account id and client id; only the
 * current device's row sets isSelfClient, which keeps it from being removable there.
 */
package com.dorrotra.android.ui.settings.devices

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.destinations.DeviceDetailsScreenDestination
import com.dorrotra.android.ui.home.settings.SettingsGroupTitle
import com.dorrotra.android.ui.home.settings.SettingsItem
import com.dorrotra.kalium.logic.data.client.Client

/** The account's devices, this one first; a tap opens a device's details. */
@Composable
fun SelfDevicesScreen(
    navigator: Navigator,
    viewModel: SelfDevicesViewModel = hiltViewModel()
) {
    val state = viewModel.state
    WireScreen(
        title = stringResource(R.string.devices_title),
        onNavigateBack = navigator::navigateBack
    ) {
        // The rows are plain composables in one scrolling column, not a lazy list.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            // Shows above whatever stored list there is, so old entries can appear together with
            // the error.
            if (state.loadingFailed) Text(stringResource(R.string.devices_loading_error), color = colorsScheme().error)
            state.currentDevice?.let { device ->
                SettingsGroupTitle(stringResource(R.string.current_device_label))
                DeviceItem(device) { navigator.navigate(DeviceDetailsScreenDestination(viewModel.currentAccountId, device.id, isSelfClient = true)) }
            }
            // The heading is hidden when no other devices exist.
            if (state.otherDevices.isNotEmpty()) SettingsGroupTitle(stringResource(R.string.other_devices_label))
            state.otherDevices.forEach { device ->
                DeviceItem(device) { navigator.navigate(DeviceDetailsScreenDestination(viewModel.currentAccountId, device.id)) }
            }
        }
    }
}

/**
 * The title falls back from label to model to the unknown-device text; the subtitle formats the
 * client id.
 */
@Composable
private fun DeviceItem(device: Client, onClick: () -> Unit) =
    SettingsItem(device.label ?: device.model ?: stringResource(R.string.device_name_unknown), stringResource(R.string.remove_device_id_label, device.id.value), onClick)
