/*
 * Builds the account page from three view models. MyAccountViewModel supplies the shown details,
 * DeleteAccountViewModel drives the delete dialog and its outcome, and ClearSessionViewModel ends
 * the session on logout. Results from the name and handle pages come back through the two result
 * recipients and set a confirmation line. Every edit and the logout navigate through the
 * navigator.
 */
package com.dorrotra.android.ui.home.settings.account

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.BuildConfig
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.authentication.devices.common.ClearSessionViewModel
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.typography
import com.dorrotra.android.ui.destinations.ChangeDisplayNameScreenDestination
import com.dorrotra.android.ui.destinations.ChangeEmailScreenDestination
import com.dorrotra.android.ui.destinations.ChangeHandleScreenDestination
import com.dorrotra.android.ui.destinations.NewLoginScreenDestination
import com.dorrotra.android.ui.destinations.WelcomeScreenDestination
import com.dorrotra.android.ui.home.settings.SettingsItem
import com.dorrotra.android.ui.home.settings.account.deleteAccount.DeleteAccountState
import com.dorrotra.android.ui.home.settings.account.deleteAccount.DeleteAccountViewModel
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient

/**
 * The account's page: its name, handle and email, each opening the page that changes it, and its
 * domain; logging out (the account is forgotten on this device) and deleting the account.
 */
@Composable
fun MyAccountScreen(
    navigator: Navigator,
    changeDisplayNameResultRecipient: ResultRecipient<ChangeDisplayNameScreenDestination, Boolean>,
    changeHandleResultRecipient: ResultRecipient<ChangeHandleScreenDestination, Boolean>,
    viewModel: MyAccountViewModel = hiltViewModel(),
    deleteAccountViewModel: DeleteAccountViewModel = hiltViewModel(),
    clearSessionViewModel: ClearSessionViewModel = hiltViewModel()
) {
    // Holds a string resource id rather than text, so rememberSaveable can keep it across
    // configuration changes. Null shows no line.
    var message by rememberSaveable { mutableStateOf<Int?>(null) }
    // Only a returned true counts. A cancelled navigation or false leaves the previous message as
    // it was.
    changeDisplayNameResultRecipient.onNavResult { if (it is NavResult.Value && it.value) message = R.string.settings_myaccount_display_name_updated }
    // The same rule applies to the handle page, and whichever result arrives last decides the
    // message.
    changeHandleResultRecipient.onNavResult { if (it is NavResult.Value && it.value) message = R.string.settings_myaccount_handle_updated }
    // The view model's state is snapshot state read in composition, so each update of the self
    // user recomposes these rows.
    val state = viewModel.state
    WireScreen(title = stringResource(R.string.settings_myaccount_title), onNavigateBack = navigator::navigateBack) {
        message?.let { Text(stringResource(it), style = typography().subline01, color = colorsScheme().secondaryText) }
        SettingsItem(stringResource(R.string.settings_myaccount_display_name), state.fullName) { navigator.navigate(ChangeDisplayNameScreenDestination) }
        SettingsItem(stringResource(R.string.settings_myaccount_username), state.userName) { navigator.navigate(ChangeHandleScreenDestination) }
        SettingsItem(stringResource(R.string.settings_myaccount_email), state.email) { navigator.navigate(ChangeEmailScreenDestination) }
        // The domain has no click action, so it is only shown and can't be changed here.
        SettingsItem(stringResource(R.string.settings_myaccount_domain), state.domain)
        SettingsItem(stringResource(R.string.settings_myaccount_logout)) {
            // Navigation runs only in the callback handed to clearSession, with clearBackStack
            // set. The build flag picks either the new login page or the welcome page as the
            // target.
            clearSessionViewModel.clearSession {
                navigator.navigate(
                    if (BuildConfig.USE_NEW_LOGIN_FOR_DEFAULT_BACKEND) NewLoginScreenDestination() else WelcomeScreenDestination(),
                    clearBackStack = true
                )
            }
        }
        // Tapping only moves the view model to Asking. Nothing is sent until the dialog below is
        // confirmed.
        SettingsItem(stringResource(R.string.delete_acount_dialog_title), onClick = deleteAccountViewModel::onDeleteAccountClicked)
        // This is the outcome line under the rows. Idle and Asking show nothing here.
        when (deleteAccountViewModel.state) {
            DeleteAccountState.ConfirmationSent -> Text(stringResource(R.string.settings_myaccount_delete_account_email_sent), color = colorsScheme().secondaryText)
            DeleteAccountState.Failed -> Text(stringResource(R.string.error_unknown_message), color = colorsScheme().error)
            else -> Unit
        }
    }
    // The dialog sits outside the screen body and shows only in Asking. Dismiss or cancel returns
    // to Idle. Confirm starts the request, and the dialog stays open until its result replaces
    // Asking with ConfirmationSent or Failed.
    if (deleteAccountViewModel.state == DeleteAccountState.Asking) {
        AlertDialog(
            onDismissRequest = deleteAccountViewModel::onDeleteAccountDialogDismissed,
            title = { Text(stringResource(R.string.delete_acount_dialog_title)) },
            text = { Text(stringResource(R.string.delete_acount_dialog_text, state.email)) },
            confirmButton = {
                TextButton(onClick = deleteAccountViewModel::onDeleteAccountConfirmed) { Text(stringResource(R.string.label_delete), color = colorsScheme().error) }
            },
            dismissButton = { TextButton(onClick = deleteAccountViewModel::onDeleteAccountDialogDismissed) { Text(stringResource(R.string.label_cancel)) } }
        )
    }
}
