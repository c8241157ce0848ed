/*
 * Lays out the handle form with a description, a text field bound to the view model's state and a
 * save button. Errors reuse the account-creation username error type, and each maps to its own
 * message. Going back with true happens only through the callback given to onSaveClicked.
 */
package com.dorrotra.android.ui.home.settings.account.handle

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.authentication.create.username.CreateAccountUsernameError
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.WireTextField
import com.dorrotra.android.ui.common.button.WirePrimaryButton
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.typography
import com.ramcosta.composedestinations.result.ResultBackNavigator

/** Changes the self user's handle; going back after saving tells the account's page it changed. */
@Composable
fun ChangeHandleScreen(
    navigator: Navigator,
    resultNavigator: ResultBackNavigator<Boolean>,
    viewModel: ChangeHandleViewModel = hiltViewModel()
) {
    // Going back without saving passes no result, so the account page shows no update message.
    WireScreen(
        title = stringResource(R.string.create_account_handle_title),
        onNavigateBack = resultNavigator::navigateBack
    ) {
        Text(stringResource(R.string.settings_myaccount_handle_description), style = typography().body01, color = colorsScheme().onBackground)
        WireTextField(
            viewModel.textState, stringResource(R.string.create_account_username_label), "handleInput",
            errorText = when (viewModel.error) {
                // Invalid reuses the username description text as its message, so the handle rules
                // appear as the error.
                CreateAccountUsernameError.Taken -> stringResource(R.string.create_account_username_taken_error)
                CreateAccountUsernameError.Invalid -> stringResource(R.string.create_account_username_description)
                CreateAccountUsernameError.Failed -> stringResource(R.string.error_unknown_message)
                null -> null
            }
        )
        // The true result makes the account page show its handle-updated line.
        WirePrimaryButton(text = stringResource(R.string.label_save), onClick = { viewModel.onSaveClicked { resultNavigator.navigateBack(result = true) } })
    }
}
