/*
 * Shows the email form and lets the view model's result choose the next page. A sent verification
 * goes to the code page with the new email, no change or an already verified email goes back, and
 * a failure stays here with its message.
 */
package com.dorrotra.android.ui.home.settings.account.email.updateEmail

import androidx.compose.material3.Text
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
import com.dorrotra.android.ui.destinations.VerifyEmailScreenDestination
import com.dorrotra.kalium.logic.feature.user.UpdateEmailResult

/** Changes the account's email: the new one must be verified with the code sent to it (the next step). */
@Composable
fun ChangeEmailScreen(
    navigator: Navigator,
    viewModel: ChangeEmailViewModel = hiltViewModel()
) {
    WireScreen(
        title = stringResource(R.string.email_label),
        onNavigateBack = navigator::navigateBack
    ) {
        Text(stringResource(R.string.settings_myaccount_email_description), style = typography().body01, color = colorsScheme().onBackground)
        WireTextField(
            viewModel.textState, stringResource(R.string.settings_myaccount_email), "emailInput", keyboardType = KeyboardType.Email,
            errorText = when (viewModel.error) {
                // Invalid and already-used emails get their own messages. Null shows none, and any
                // other failure shows the generic one.
                UpdateEmailResult.Failure.InvalidEmail -> stringResource(R.string.settings_myaccount_email_invalid_imail_error)
                UpdateEmailResult.Failure.EmailAlreadyInUse -> stringResource(R.string.settings_myaccount_email_already_in_use_error)
                null -> null
                else -> stringResource(R.string.settings_myaccount_email_generic_error)
            }
        )
        // The first lambda receives the trimmed email the view model sent, which becomes the code
        // page's navigation argument.
        WirePrimaryButton(
            text = stringResource(R.string.label_save),
            onClick = { viewModel.onSaveClicked({ navigator.navigate(VerifyEmailScreenDestination(it)) }, navigator::navigateBack) }
        )
    }
}
