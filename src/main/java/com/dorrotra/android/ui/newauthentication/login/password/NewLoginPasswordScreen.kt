/*
 * Shows the password step of the new login, centred on the auth background. It is backed by a Hilt
 * LoginEmailViewModel that holds the password text, the backend and the login state. The header
 * shows LoginPasswordHeader for the view model's backend. The card shows the identifier from the
 * nav arguments above the password field. "Log in" calls login, which navigates through the
 * callback, and a DialogError in loginState is drawn over the card.
 */
package com.dorrotra.android.ui.newauthentication.login.password

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.authentication.login.LoginErrorDialog
import com.dorrotra.android.ui.authentication.login.LoginNavArgs
import com.dorrotra.android.ui.authentication.login.LoginState
import com.dorrotra.android.ui.authentication.login.WireAuthBackgroundLayout
import com.dorrotra.android.ui.authentication.login.email.LoginEmailViewModel
import com.dorrotra.android.ui.authentication.login.toLoginDialogErrorData
import com.dorrotra.android.ui.common.WireTextField
import com.dorrotra.android.ui.common.button.WireButtonState
import com.dorrotra.android.ui.common.button.WirePrimaryButton
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.typography
import com.dorrotra.android.ui.newauthentication.login.NewLoginContainer
import com.dorrotra.android.ui.newauthentication.login.NewLoginHeader

/**
 * The password step of the new login, for the user identifier the first step took: "Log in" signs
 * in; a failure is told in a dialog.
 */
@Composable
fun NewLoginPasswordScreen(
    navigator: Navigator,
    navArgs: LoginNavArgs,
    loginEmailViewModel: LoginEmailViewModel = hiltViewModel()
) {
    WireAuthBackgroundLayout {
        Box(modifier = Modifier.align(Alignment.Center)) {
            NewLoginContainer(
                canNavigateBack = true,
                onBackClicked = navigator::navigateBack,
                header = { NewLoginHeader { LoginPasswordHeader(loginEmailViewModel.serverConfig) } }
            ) {
                // The identifier is shown only when the nav arguments carry a userHandle.
                // NewLoginViewModel always passes one when it navigates to this step.
                navArgs.userHandle?.let {
                    Text(text = it.userIdentifier, style = typography().body01, color = colorsScheme().onSurface)
                }
                // The field writes straight into the view model's passwordTextState, and password
                // = true hides the typed text.
                WireTextField(
                    loginEmailViewModel.passwordTextState, stringResource(R.string.login_password_label), "passwordInput",
                    stringResource(R.string.login_password_placeholder), password = true
                )
                // The button is disabled while the password is empty or a login is Loading, so a
                // second login cannot start during the first. A single space counts as input here,
                // unlike the first step's isBlank check.
                WirePrimaryButton(
                    text = stringResource(R.string.label_login),
                    onClick = { loginEmailViewModel.login { navigator.navigate(it) } },
                    state = if (loginEmailViewModel.passwordTextState.text.isEmpty() || loginEmailViewModel.loginState == LoginState.Loading) {
                        WireButtonState.Disabled
                    } else WireButtonState.Default
                )
            }
        }
        (loginEmailViewModel.loginState as? LoginState.Error.DialogError)?.let {
            // Only DialogError states open the dialog, and dismissing it calls the view model's
            // onDialogDismiss.
            LoginErrorDialog(it.toLoginDialogErrorData(), loginEmailViewModel::onDialogDismiss)
        }
    }
}
