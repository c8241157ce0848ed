/*
 * Builds the first step of the new login on the auth background. NewLoginScreen wires the view
 * model and the navigator into LoginContent, which lays out the card. The typed text lives in the
 * view model's TextFieldState, and LoginContent only reads it along with the error flag in state.
 * "Next" hands control to onLoginStarted, which validates the text, may set the SSO holder passed
 * in here, and navigates through the callback. "Back" appears only when an earlier back stack
 * entry exists.
 */
package com.dorrotra.android.ui.newauthentication.login

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.authentication.create.common.ServerTitle
import com.dorrotra.android.ui.authentication.login.LoginNavArgs
import com.dorrotra.android.ui.authentication.login.WireAuthBackgroundLayout
import com.dorrotra.android.ui.authentication.login.sso.SSOUrlConfigHolder
import com.dorrotra.android.ui.common.WireTextField
import com.dorrotra.android.ui.common.button.WireButtonState
import com.dorrotra.android.ui.common.button.WirePrimaryButton
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.typography
import com.dorrotra.android.ui.destinations.WelcomeChooserScreenDestination
import com.dorrotra.kalium.logic.configuration.server.ServerConfig

/**
 * The first step of the new login: the user types an email or an SSO code. "Next" checks it and
 * goes on to the password step for an email, to the login with SSO for a code; below, the way to
 * create an account.
 */
@Composable
fun NewLoginScreen(
    navigator: Navigator,
    navArgs: LoginNavArgs,
    ssoUrlConfigHolder: SSOUrlConfigHolder,
    viewModel: NewLoginViewModel = hiltViewModel()
) {
    WireAuthBackgroundLayout {
        // canNavigateBack is read from the nav controller when the screen composes. It is false
        // when this screen is the only entry, for example after the migration screen navigated
        // here with a cleared back stack.
        LoginContent(
            viewModel.state,
            viewModel.userIdentifierTextState,
            viewModel.serverConfig,
            { viewModel.onLoginStarted(ssoUrlConfigHolder) { direction -> navigator.navigate(direction) } },
            navigator.navController.previousBackStackEntry != null,
            navigator::navigateBack,
            { navigator.navigate(WelcomeChooserScreenDestination) }
        )
    }
}

/**
 * A stateless layout in which every value and action arrives as a parameter, so it can be driven
 * without the view model. The BoxScope receiver lets it centre the card on the background.
 */
@Composable
fun BoxScope.LoginContent(
    state: NewLoginScreenState,
    userIdentifierState: TextFieldState,
    serverConfig: ServerConfig.Links,
    onNextClicked: () -> Unit,
    canNavigateBack: Boolean,
    onBackClicked: () -> Unit,
    onCreateAccountClicked: () -> Unit = {}
) {
    NewLoginContainer(
        modifier = Modifier.align(Alignment.Center),
        canNavigateBack = canNavigateBack,
        onBackClicked = onBackClicked,
        header = {
            NewLoginHeader {
                // Only an on-premises backend gets a ServerTitle built from its links above the
                // subtitle. The default backend shows the subtitle alone.
                if (serverConfig.isOnPremises) {
                    ServerTitle(
                        serverLinks = serverConfig,
                        titleTextStyle = typography().body01,
                        textColor = colorsScheme().onSurface,
                        serverTitleText = R.string.enterprise_login_on_prem_welcome_title
                    )
                }
                // The subtitle is drawn inside the header in both cases, so it always sits under
                // any server title.
                NewLoginSubtitle(stringResource(R.string.enterprise_login_credentials_title))
            }
        }
    ) {
        // The field edits the view model's TextFieldState directly. The error text appears only
        // while userIdentifierError is true. onLoginStarted sets that flag on invalid input and
        // clears it on valid input, so typing alone does not remove it.
        WireTextField(
            userIdentifierState, stringResource(R.string.enterprise_login_user_identifier_label), "userIdentifierInput",
            stringResource(R.string.enterprise_login_user_identifier_label_placeholder), keyboardType = KeyboardType.Email,
            isError = state.userIdentifierError,
            errorText = if (state.userIdentifierError) stringResource(R.string.enterprise_login_error_invalid_user_identifier) else null
        )
        // The button is disabled while the text is blank, for example only spaces, so this button
        // never submits an empty identifier.
        WirePrimaryButton(
            text = stringResource(R.string.enterprise_login_next),
            onClick = onNextClicked,
            state = if (userIdentifierState.text.isBlank()) WireButtonState.Disabled else WireButtonState.Default
        )
        Text(text = stringResource(R.string.enterprise_login_create_account_label), style = typography().body01, color = colorsScheme().secondaryText)
        // onCreateAccountClicked defaults to doing nothing. NewLoginScreen passes navigation to
        // the welcome chooser.
        TextButton(onClick = onCreateAccountClicked) {
            Text(text = stringResource(R.string.enterprise_login_create_account_text_button), color = colorsScheme().primary)
        }
    }
}
