package com.dorrotra.android.ui.home.settings.appearance

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen

@Composable
fun CustomizationScreen(
    navigator: Navigator,
    viewModel: CustomizationViewModel = hiltViewModel()
) {
    WireScreen(
        title = stringResource(R.string.settings_customization_label),
        onNavigateBack = navigator::navigateBack
    )
}
