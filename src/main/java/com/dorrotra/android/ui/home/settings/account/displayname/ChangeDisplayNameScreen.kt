/*
 * Lays out the display-name form: a description, a text field bound to the view model's
 * TextFieldState with an error line picked from its error, and a save button. The view model
 * checks and sends the name on save, and the screen goes back with true only after success.
 */
package com.dorrotra.android.ui.home.settings.account.displayname

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.WireTextField
import com.dorrotra.android.ui.common.button.WirePrimaryButton
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.typography
import com.ramcosta.composedestinations.result.ResultBackNavigator

/** Changes the self user's display name; going back after saving tells the account's page it changed. */
@Composable
fun ChangeDisplayNameScreen(
    navigator: Navigator,
    backNavigator: ResultBackNavigator<Boolean>,
    viewModel: ChangeDisplayNameViewModel = hiltViewModel()
) {
    WireScreen(
        title = stringResource(R.string.settings_myaccount_display_name_title),
        onNavigateBack = backNavigator::navigateBack
    ) {
        Text(stringResource(R.string.settings_myaccount_display_name_description), style = typography().body01, color = colorsScheme().onBackground)
        // Each DisplayNameError maps to one message, and null shows no error text. Empty and
        // TooLong come from the local check, and Failed comes from the backend call.
        WireTextField(
            viewModel.textState, stringResource(R.string.settings_myaccount_display_name), "displayNameInput",
            errorText = when (viewModel.error) {
                DisplayNameError.Empty -> stringResource(R.string.settings_myaccount_display_name_error)
                DisplayNameError.TooLong -> stringResource(R.string.settings_myaccount_display_name_exceeded_limit_error)
                DisplayNameError.Failed -> stringResource(R.string.error_unknown_message)
                null -> null
            }
        )
        // The back navigation runs only in the success callback. A failed check or call keeps the
        // user here with the error shown.
        WirePrimaryButton(text = stringResource(R.string.label_save), onClick = { viewModel.saveDisplayName { backNavigator.navigateBack(result = true) } })
    }
}
