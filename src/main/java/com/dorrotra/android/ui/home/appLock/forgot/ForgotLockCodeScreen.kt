package com.dorrotra.android.ui.home.appLock.forgot

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.LoginTypeSelector
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.typography

/** What forgetting the lock code means: the device is reset, its accounts signed out. */
@Composable
fun ForgotLockCodeScreen(
    navigator: Navigator,
    loginTypeSelector: LoginTypeSelector,
    viewModel: ForgotLockScreenViewModel = hiltViewModel()
) {
    WireScreen(
        title = stringResource(R.string.settings_forgot_lock_screen_title),
        onNavigateBack = navigator::navigateBack
    ) {
        Text(stringResource(R.string.settings_forgot_lock_screen_description), style = typography().body01, color = colorsScheme().onBackground)
        Text(stringResource(R.string.settings_forgot_lock_screen_warning), style = typography().body01, color = colorsScheme().error)
    }
}
