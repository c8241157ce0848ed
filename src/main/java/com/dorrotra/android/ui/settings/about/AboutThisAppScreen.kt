package com.dorrotra.android.ui.settings.about

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.home.settings.SettingsItem

@Composable
fun AboutThisAppScreen(
    navigator: Navigator,
    viewModel: AboutThisAppViewModel = hiltViewModel()
) {
    WireScreen(
        title = stringResource(R.string.about_app_screen_title),
        onNavigateBack = navigator::navigateBack
    ) {
        // Version V and build B show as "V (B)".
        SettingsItem(stringResource(R.string.app_version), "${viewModel.state.version} (${viewModel.state.build})")
        SettingsItem(stringResource(R.string.label_copyright), stringResource(R.string.label_copyright_value))
    }
}
