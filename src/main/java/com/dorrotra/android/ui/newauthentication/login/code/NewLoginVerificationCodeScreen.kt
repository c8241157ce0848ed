/*
 * Shows the verification-code step of the new login on the auth background. It is driven by a
 * LoginEmailViewModel that is passed in rather than created here, so it shares the code text, code
 * state and login state with the caller's screen. NewLoginVerificationCodeScreen wires that view
 * model and the navigator into LoginVerificationCodeContent. That composable lays out the title,
 * email hint, code field and buttons, and reports each text change through onCodeChange. "Next"
 * calls login, which navigates through the callback.
 */
package com.dorrotra.android.ui.newauthentication.login.code

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.authentication.login.LoginErrorDialog
import com.dorrotra.android.ui.authentication.login.LoginState
import com.dorrotra.android.ui.authentication.login.WireAuthBackgroundLayout
import com.dorrotra.android.ui.authentication.login.email.LoginEmailViewModel
import com.dorrotra.android.ui.authentication.login.toLoginDialogErrorData
import com.dorrotra.android.ui.authentication.verificationcode.VerificationCodeState
import com.dorrotra.android.ui.common.WireTextField
import com.dorrotra.android.ui.common.button.WireButtonState
import com.dorrotra.android.ui.common.button.WirePrimaryButton
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.dimensions
import com.dorrotra.android.ui.newauthentication.login.NewLoginContainer
import com.dorrotra.android.ui.newauthentication.login.NewLoginHeader
import com.dorrotra.android.ui.newauthentication.login.NewLoginSubtitle

/**
 * The code step of the new login: the account asked for the verification code the backend sent to
 * its email; "Next" signs in with it, with the password step's view model.
 */
@Composable
fun NewLoginVerificationCodeScreen(
    navigator: Navigator,
    viewModel: LoginEmailViewModel
) {
    // The error dialog is composed after the card in the same layout and only for
    // LoginState.Error.DialogError; other states show no dialog. Dismissing it calls the view
    // model's onDialogDismiss.
    WireAuthBackgroundLayout {
        Box(modifier = Modifier.align(Alignment.Center)) {
            // Back is always offered. The header is empty because LoginVerificationCodeContent
            // draws its own NewLoginHeader inside the content.
            NewLoginContainer(canNavigateBack = true, onBackClicked = navigator::navigateBack, header = {}) {
                // isVerificationCodeFlow is fixed to true, so this screen always shows the
                // second-factor title. isLoading keeps Next disabled while loginState is Loading.
                LoginVerificationCodeContent(
                    verificationCodeTextState = viewModel.secondFactorVerificationCodeTextState,
                    verificationCodeState = viewModel.secondFactorVerificationCodeState,
                    isOnPremEnvironment = viewModel.serverConfig.isOnPremises,
                    onResendCodeClick = viewModel::onCodeResend,
                    onCodeChange = viewModel::onCodeChange,
                    isVerificationCodeFlow = true,
                    onNextClick = { viewModel.login { navigator.navigate(it) } },
                    isLoading = viewModel.loginState == LoginState.Loading
                )
            }
        }
        (viewModel.loginState as? LoginState.Error.DialogError)?.let { LoginErrorDialog(it.toLoginDialogErrorData(), viewModel::onDialogDismiss) }
    }
}

/**
 * The verification code step's content: the title (of the second-factor step when
 * [isVerificationCodeFlow]), the email the code went to, the code field (marked while the last
 * code is wrong), "Resend code" and "Next".
 */
@Composable
fun LoginVerificationCodeContent(
    verificationCodeTextState: TextFieldState,
    verificationCodeState: VerificationCodeState,
    isOnPremEnvironment: Boolean,
    onResendCodeClick: () -> Unit,
    onCodeChange: () -> Unit,
    isVerificationCodeFlow: Boolean,
    onNextClick: () -> Unit,
    isLoading: Boolean = false
) {
    // snapshotFlow emits the current text when collection starts and then each distinct change. So
    // onCodeChange also runs once at start, not only on edits. Keying on the TextFieldState
    // restarts collection only when a different state object is passed in.
    LaunchedEffect(verificationCodeTextState) { snapshotFlow { verificationCodeTextState.text.toString() }.collect { onCodeChange() } }
    Column(verticalArrangement = Arrangement.spacedBy(dimensions().spacing8x)) {
        // When isVerificationCodeFlow is true, the title is the second-factor title; otherwise it
        // is the verification code title, which the field also uses as its label.
        NewLoginHeader(
            title = stringResource(if (isVerificationCodeFlow) R.string.second_factor_authentication_title else R.string.enterprise_login_verification_code_title)
        ) {
            // On-premises backends omit the instruction line. Elsewhere,
            // verificationCodeState.emailUsed is formatted into the instructions string.
            if (!isOnPremEnvironment) NewLoginSubtitle(stringResource(R.string.second_factor_authentication_instructions_label, verificationCodeState.emailUsed))
        }
        // The field shows its error only while isCurrentCodeInvalid is true, and the error text is
        // null at all other times.
        WireTextField(
            verificationCodeTextState, stringResource(R.string.enterprise_login_verification_code_title), "verificationCodeInput",
            keyboardType = KeyboardType.NumberPassword, isError = verificationCodeState.isCurrentCodeInvalid,
            errorText = if (verificationCodeState.isCurrentCodeInvalid) stringResource(R.string.second_factor_code_error) else null
        )
        // Resend stays enabled whatever the loading state or the code's length.
        TextButton(onClick = onResendCodeClick) { Text(stringResource(R.string.create_account_code_resend), color = colorsScheme().primary) }
        // Next is disabled while loading or until the text reaches codeLength characters. For
        // example, with codeLength 6, five typed characters keep it disabled and six enable it.
        WirePrimaryButton(
            text = stringResource(R.string.enterprise_login_next),
            onClick = onNextClick,
            state = if (isLoading || verificationCodeTextState.text.length < verificationCodeState.codeLength) WireButtonState.Disabled else WireButtonState.Default
        )
    }
}
