package com.dorrotra.android.ui.authentication.login

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.authentication.login.sso.SSOUrlConfigHolder
import com.dorrotra.android.ui.common.WireScreen

@Composable
fun LoginScreen(
    navigator: Navigator,
    navArgs: LoginNavArgs,
    ssoUrlConfigHolder: SSOUrlConfigHolder,
    viewModel: LoginViewModel = hiltViewModel()
) {
    WireScreen(
        title = stringResource(R.string.login_title),
        onNavigateBack = navigator::navigateBack
    )
}
