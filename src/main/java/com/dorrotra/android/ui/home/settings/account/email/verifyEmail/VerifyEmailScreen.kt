/*
 * Asks for the code sent to the new email, which the description names. Continue verifies the code
 * through the view model, and resend asks for a new one. Errors from either action show under the
 * field.
 */
package com.dorrotra.android.ui.home.settings.account.email.verifyEmail

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.WireTextField
import com.dorrotra.android.ui.common.button.WirePrimaryButton
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.typography
import com.dorrotra.android.ui.destinations.MyAccountScreenDestination
import com.dorrotra.kalium.logic.feature.user.UpdateEmailResult

/** The code sent to the new email, which makes it the account's; then back to the account's page. */
@Composable
fun VerifyEmailScreen(
    navigator: Navigator,
    viewModel: VerifyEmailViewModel = hiltViewModel()
) {
    WireScreen(
        title = stringResource(R.string.enterprise_login_verification_code_title),
        onNavigateBack = navigator::navigateBack
    ) {
        Text(stringResource(R.string.settings_myaccount_email_verification_email_sent, viewModel.newEmail), style = typography().body01, color = colorsScheme().onBackground)
        WireTextField(
            viewModel.codeTextState, stringResource(R.string.enterprise_login_verification_code_title), "emailCodeInput",
            keyboardType = KeyboardType.NumberPassword,
            errorText = when (viewModel.error) {
                // Only a wrong code gets its own message. Null shows none, and any other failure
                // shows the generic one.
                UpdateEmailResult.Failure.InvalidCode -> stringResource(R.string.create_account_code_error)
                null -> null
                else -> stringResource(R.string.settings_myaccount_email_generic_error)
            }
        )
        // Popping to the account page's route with inclusive false leaves that page on top, which
        // removes both the change and verify pages at once.
        WirePrimaryButton(
            text = stringResource(R.string.label_continue),
            onClick = { viewModel.onVerifyClicked { navigator.navController.popBackStack(MyAccountScreenDestination.route, inclusive = false) } }
        )
        // Resending keeps the typed code. A failed resend shows its error here, and a successful
        // one clears any error.
        TextButton(onClick = viewModel::onResendClicked) { Text(stringResource(R.string.label_resend_verification_email)) }
    }
}
