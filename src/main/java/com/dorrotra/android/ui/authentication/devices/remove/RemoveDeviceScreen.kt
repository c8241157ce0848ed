package com.dorrotra.android.ui.authentication.devices.remove

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.LoginTypeSelector
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen

@Composable
fun RemoveDeviceScreen(
    navigator: Navigator,
    loginTypeSelector: LoginTypeSelector,
    viewModel: RemoveDeviceViewModel = hiltViewModel()
) {
    WireScreen(
        title = stringResource(R.string.remove_device_title),
        onNavigateBack = navigator::navigateBack
    )
}
