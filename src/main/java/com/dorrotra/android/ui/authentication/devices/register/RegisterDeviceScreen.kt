package com.dorrotra.android.ui.authentication.devices.register

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.LoginTypeSelector
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen

@Composable
fun RegisterDeviceScreen(
    navigator: Navigator,
    loginTypeSelector: LoginTypeSelector,
    viewModel: RegisterDeviceViewModel = hiltViewModel()
) {
    WireScreen(
        title = stringResource(R.string.register_device_title)
    )
}
