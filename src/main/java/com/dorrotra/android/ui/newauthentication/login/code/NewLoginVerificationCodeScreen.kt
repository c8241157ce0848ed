package com.dorrotra.android.ui.newauthentication.login.code

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.authentication.login.email.LoginEmailViewModel
import com.dorrotra.android.ui.common.WireScreen

@Composable
fun NewLoginVerificationCodeScreen(
    navigator: Navigator,
    viewModel: LoginEmailViewModel
) {
    WireScreen(
        title = stringResource(R.string.enterprise_login_verification_code_title),
        onNavigateBack = navigator::navigateBack
    )
}
