package com.dorrotra.android.ui.home.settings.appsettings.networkSettings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen

@Composable
fun NetworkSettingsScreen(
    navigator: Navigator,
    viewModel: NetworkSettingsViewModel = hiltViewModel()
) {
    WireScreen(
        title = stringResource(R.string.settings_network_settings_label),
        onNavigateBack = navigator::navigateBack
    )
}
