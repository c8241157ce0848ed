package com.dorrotra.android.ui.authentication.welcome

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.button.WirePrimaryButton
import com.dorrotra.android.ui.destinations.LoginScreenDestination

/**
 * The welcome of the old login flow: it leads to the login screen.
 */
@Composable
fun WelcomeScreen(
    navigator: Navigator,
    viewModel: WelcomeViewModel = hiltViewModel()
) {
    WireScreen(title = stringResource(R.string.enterprise_login_welcome)) {
        WirePrimaryButton(
            text = stringResource(R.string.label_login),
            onClick = { navigator.navigate(LoginScreenDestination()) }
        )
    }
}
