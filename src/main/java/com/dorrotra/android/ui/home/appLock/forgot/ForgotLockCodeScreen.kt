package com.dorrotra.android.ui.home.appLock.forgot

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.LoginTypeSelector
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen

@Composable
fun ForgotLockCodeScreen(
    navigator: Navigator,
    loginTypeSelector: LoginTypeSelector,
    viewModel: ForgotLockScreenViewModel = hiltViewModel()
) {
    WireScreen(
        title = stringResource(R.string.settings_forgot_lock_screen_title),
        onNavigateBack = navigator::navigateBack
    )
}
