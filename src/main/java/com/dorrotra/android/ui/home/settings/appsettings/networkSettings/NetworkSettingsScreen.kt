/*
 * Shows the persistent websocket switch, either on its own page with back navigation or inside the
 * app settings through NetworkSettingsContent. The switch reads the view model's flag and sends
 * toggles to setWebSocketState.
 */
package com.dorrotra.android.ui.home.settings.appsettings.networkSettings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.home.settings.SettingsSwitchItem

@Composable
fun NetworkSettingsScreen(
    navigator: Navigator,
    viewModel: NetworkSettingsViewModel = hiltViewModel()
) {
    WireScreen(
        title = stringResource(R.string.settings_network_settings_label),
        onNavigateBack = navigator::navigateBack
    ) {
        NetworkSettingsContent(viewModel)
    }
}

/** The websocket switch, on its page and among the app settings. */
@Composable
fun NetworkSettingsContent(viewModel: NetworkSettingsViewModel) {
    // Reads false until the flow emits, and is collected only while the lifecycle is at least
    // started.
    val enabled by viewModel.isPersistentWebSocketEnabled.collectAsStateWithLifecycle()
    // The switch moves only when the persisted status flows back, not on the tap itself.
    SettingsSwitchItem(
        title = stringResource(R.string.settings_keep_connection_to_websocket),
        description = stringResource(R.string.settings_keep_connection_to_websocket_description),
        checked = enabled,
        onCheckedChange = viewModel::setWebSocketState
    )
}
