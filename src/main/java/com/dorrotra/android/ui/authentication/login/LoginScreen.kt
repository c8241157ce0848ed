/*
 * Shows the old login as two tabs backed by two view models: the email tab edits
 * LoginEmailViewModel's fields and starts its login, and the SSO tab does the same for
 * LoginSSOViewModel's code. LoginViewModel only picks the starting tab. Each login keeps its own
 * loginState, which disables its button while Loading and opens an error dialog when it is a
 * DialogError; dismissing that dialog resets it. Both logins share one onNext, which navigates
 * without clearing the back stack.
 */
package com.dorrotra.android.ui.authentication.login

import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.authentication.login.email.LoginEmailViewModel
import com.dorrotra.android.ui.authentication.login.sso.LoginSSOViewModel
import com.dorrotra.android.ui.authentication.login.sso.SSOUrlConfigHolder
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.WireTextField
import com.dorrotra.android.ui.common.button.WireButtonState
import com.dorrotra.android.ui.common.button.WirePrimaryButton

/**
 * The old login: an email tab (email and password) and an SSO tab (SSO code). It opens on the SSO
 * tab when it was opened with an SSO code.
 */
@Composable
fun LoginScreen(
    navigator: Navigator,
    navArgs: LoginNavArgs,
    ssoUrlConfigHolder: SSOUrlConfigHolder,
    viewModel: LoginViewModel = hiltViewModel(),
    emailViewModel: LoginEmailViewModel = hiltViewModel(),
    ssoViewModel: LoginSSOViewModel = hiltViewModel()
) {
    // rememberSaveable keeps the chosen tab across configuration changes; opensOnSSO only decides
    // which tab is shown first.
    var tab by rememberSaveable { mutableIntStateOf(if (viewModel.opensOnSSO) SSO_TAB else EMAIL_TAB) }
    val onNext: (com.ramcosta.composedestinations.spec.Direction) -> Unit = { navigator.navigate(it) }
    WireScreen(title = stringResource(R.string.login_title), onNavigateBack = navigator::navigateBack) {
        TabRow(selectedTabIndex = tab) {
            Tab(selected = tab == EMAIL_TAB, onClick = { tab = EMAIL_TAB }, text = { Text(stringResource(R.string.login_tab_email)) })
            Tab(selected = tab == SSO_TAB, onClick = { tab = SSO_TAB }, text = { Text(stringResource(R.string.login_tab_sso)) })
        }
        // Only the chosen tab's fields are composed; the other tab's text stays in its view
        // model's TextFieldState and is still there when the user switches back.
        if (tab == EMAIL_TAB) {
            WireTextField(emailViewModel.userIdentifierTextState, stringResource(R.string.login_email_label), "emailInput",
                stringResource(R.string.login_email_placeholder), keyboardType = KeyboardType.Email)
            WireTextField(emailViewModel.passwordTextState, stringResource(R.string.login_password_label), "passwordInput",
                stringResource(R.string.login_password_placeholder), password = true)
            WirePrimaryButton(
                text = stringResource(R.string.label_login),
                onClick = { emailViewModel.login(onNext) },
                state = if (emailViewModel.loginState == LoginState.Loading) WireButtonState.Disabled else WireButtonState.Default
            )
        } else {
            WireTextField(ssoViewModel.ssoCodeTextState, stringResource(R.string.login_sso_code_label), "ssoCodeInput")
            WirePrimaryButton(
                text = stringResource(R.string.label_login),
                onClick = { ssoViewModel.login(ssoUrlConfigHolder.get() ?: navArgs.loginPasswordPath?.customServerConfig, onNext) },
                state = if (ssoViewModel.loginState == LoginState.Loading) WireButtonState.Disabled else WireButtonState.Default
            )
        }
    }
    (emailViewModel.loginState as? LoginState.Error.DialogError)?.let { LoginErrorDialog(it.toLoginDialogErrorData(), emailViewModel::onDialogDismiss) }
    (ssoViewModel.loginState as? LoginState.Error.DialogError)?.let { LoginErrorDialog(it.toLoginDialogErrorData(), ssoViewModel::onDialogDismiss) }
}

/**
 * These values match the order of the Tab calls in the TabRow, because selectedTabIndex is
 * positional.
 */
private const val EMAIL_TAB = 0
private const val SSO_TAB = 1
