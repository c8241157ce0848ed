/*
 * Lets the new account pick its handle. The screen binds its field to the view model's text state,
 * shows a message for each error the view model reports, and on success opens the initial sync
 * with a cleared back stack.
 */
package com.dorrotra.android.ui.authentication.create.username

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
import com.dorrotra.android.ui.destinations.InitialSyncScreenDestination

/** The new account chooses its handle; then its data is synced and home opens. */
@Composable
fun CreateAccountUsernameScreen(
    navigator: Navigator,
    viewModel: CreateAccountUsernameViewModel = hiltViewModel()
) {
    WireScreen(title = stringResource(R.string.create_account_username_title)) {
        Text(text = stringResource(R.string.create_account_username_text), style = typography().body01, color = colorsScheme().onBackground)
        // Any error marks the field, and the when below gives each kind its message.
        WireTextField(
            viewModel.textState, stringResource(R.string.create_account_username_label), "usernameInput",
            stringResource(R.string.create_account_username_placeholder), isError = viewModel.error != null,
            errorText = when (viewModel.error) {
                CreateAccountUsernameError.Taken -> stringResource(R.string.create_account_username_taken_error)
                // An invalid handle shows the description of valid handles as its error.
                CreateAccountUsernameError.Invalid -> stringResource(R.string.create_account_username_description)
                // A generic failure has no specific message, so the unknown-error text is used.
                CreateAccountUsernameError.Failed -> stringResource(R.string.error_unknown_message)
                null -> null
            }
        )
        // The callback runs only when the handle was set; the cleared back stack keeps back from
        // returning to creation.
        WirePrimaryButton(
            text = stringResource(R.string.label_continue),
            onClick = { viewModel.onContinue { navigator.navigate(InitialSyncScreenDestination, clearBackStack = true) } }
        )
    }
}
