package com.dorrotra.android.ui.home.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.home.HomeStateHolder

@Composable
fun SettingsScreen(
    homeStateHolder: HomeStateHolder,
    viewModel: SettingsViewModel = hiltViewModel()
) {
    WireScreen(
        title = stringResource(R.string.settings_screen_title)
    )
}
