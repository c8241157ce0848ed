package com.dorrotra.android.ui.home.appLock.unlock

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen

@Composable
fun AppUnlockWithBiometricsScreen(
    navigator: Navigator,
    viewModel: AppUnlockWithBiometricsViewModel = hiltViewModel()
) {
    WireScreen(
        title = stringResource(R.string.biometrics_prompt_dialog_title),
        onNavigateBack = navigator::navigateBack
    )
}
