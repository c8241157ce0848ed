/*
 * Stacks the websocket switch and the theme choice on one titled screen, each with its own Hilt
 * view model, reusing the content composables of their separate pages.
 */
package com.dorrotra.android.ui.home.settings.appsettings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.home.settings.appearance.CustomizationContent
import com.dorrotra.android.ui.home.settings.appearance.CustomizationViewModel
import com.dorrotra.android.ui.home.settings.appsettings.networkSettings.NetworkSettingsContent
import com.dorrotra.android.ui.home.settings.appsettings.networkSettings.NetworkSettingsViewModel

/** The home section of the app's own settings: the websocket switch and the theme. */
@Composable
fun AppSettingsScreen(
    networkSettingsViewModel: NetworkSettingsViewModel = hiltViewModel(),
    customizationViewModel: CustomizationViewModel = hiltViewModel()
) {
    // No onNavigateBack is passed here, unlike on those separate pages.
    WireScreen(
        title = stringResource(R.string.app_settings_screen_title)
    ) {
        // Call order sets the order on screen: the switch first, then the theme.
        NetworkSettingsContent(networkSettingsViewModel)
        CustomizationContent(customizationViewModel)
    }
}
