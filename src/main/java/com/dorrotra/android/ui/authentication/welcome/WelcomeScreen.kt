package com.dorrotra.android.ui.authentication.welcome

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.authentication.login.LoginPasswordPath
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.button.WirePrimaryButton
import com.dorrotra.android.ui.common.dialogs.MAX_ACCOUNTS
import com.dorrotra.android.ui.common.dialogs.MaxAccountAllowedDialogContent
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.typography
import com.dorrotra.android.ui.destinations.CreatePersonalAccountOverviewScreenDestination
import com.dorrotra.android.ui.destinations.CreateTeamAccountOverviewScreenDestination
import com.dorrotra.android.ui.destinations.LoginScreenDestination
import com.dorrotra.android.ui.destinations.SelfUserProfileScreenDestination

/**
 * The welcome of the old login flow: the accounts signed in already (with a way back to them), then
 * log in or create a personal or a team account, on the backend it was opened for.
 */
@Composable
fun WelcomeScreen(
    navigator: Navigator,
    viewModel: WelcomeViewModel = hiltViewModel()
) {
    WireScreen(
        title = stringResource(R.string.enterprise_login_welcome),
        onNavigateBack = if (viewModel.sessions.isNotEmpty()) navigator::navigateBack else null
    ) {
        viewModel.sessions.forEach {
            Text(text = "${it.userId.value}@${it.userId.domain}", style = typography().subline01, color = colorsScheme().secondaryText)
        }
        val backend = viewModel.navArgs.customServerConfig
        WirePrimaryButton(text = stringResource(R.string.label_login), onClick = { navigator.navigate(LoginScreenDestination(loginPasswordPath = backend?.let(::LoginPasswordPath))) })
        WirePrimaryButton(
            text = stringResource(R.string.welcome_button_create_personal_account),
            onClick = { navigator.navigate(CreatePersonalAccountOverviewScreenDestination(backend)) }
        )
        WirePrimaryButton(text = stringResource(R.string.welcome_button_create_team), onClick = { navigator.navigate(CreateTeamAccountOverviewScreenDestination(backend)) })
    }
    // no account is added beyond the most the device holds: one is logged out (from its profile) first
    if (viewModel.sessions.size >= MAX_ACCOUNTS) {
        MaxAccountAllowedDialogContent(
            R.string.max_account_reached_dialog_button_open_profile,
            onConfirmButtonClick = { navigator.navigate(SelfUserProfileScreenDestination) },
            onDismiss = navigator::navigateBack
        )
    }
}
