package com.dorrotra.android.ui.home.settings.about.licenses

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen

@Composable
fun LicensesScreen(
    navigator: Navigator,
    viewModel: LicensesViewModel = hiltViewModel()
) {
    WireScreen(
        title = stringResource(R.string.settings_licenses_settings_label),
        onNavigateBack = navigator::navigateBack
    )
}
