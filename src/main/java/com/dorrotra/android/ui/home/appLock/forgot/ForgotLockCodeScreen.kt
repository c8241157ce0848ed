/*
 * Draws the forgotten-lock-code screen entirely from its view model's state and sends every action
 * back to it. The reset button, the password dialog and the final navigation each follow one flag
 * of that state. The view model alone moves the flow from asking for the password, to resetting,
 * to done or failed.
 */
package com.dorrotra.android.ui.home.appLock.forgot

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.LoginTypeSelector
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.authentication.devices.common.PasswordConfirmationDialog
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.button.WireButtonState
import com.dorrotra.android.ui.common.button.WirePrimaryButton
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.typography
import com.dorrotra.android.ui.destinations.NewLoginScreenDestination
import com.dorrotra.android.ui.destinations.WelcomeScreenDestination

/** What forgetting the lock code means: the device is reset after the account's password, its accounts signed out; then the login. */
@Composable
fun ForgotLockCodeScreen(
    navigator: Navigator,
    loginTypeSelector: LoginTypeSelector,
    viewModel: ForgotLockScreenViewModel = hiltViewModel()
) {
    val state = viewModel.state
    // Keyed on done, so the jump to login runs once it turns true. It clears the back stack so
    // back cannot return here, and it takes the new login only when the selector allows it.
    LaunchedEffect(state.done) {
        if (state.done) {
            navigator.navigate(if (loginTypeSelector.canUseNewLogin()) NewLoginScreenDestination() else WelcomeScreenDestination(), clearBackStack = true)
        }
    }
    WireScreen(
        title = stringResource(R.string.settings_forgot_lock_screen_title),
        onNavigateBack = navigator::navigateBack
    ) {
        Text(stringResource(R.string.settings_forgot_lock_screen_description), style = typography().body01, color = colorsScheme().onBackground)
        Text(stringResource(R.string.settings_forgot_lock_screen_warning), style = typography().body01, color = colorsScheme().error)
        if (state.failed) Text(stringResource(R.string.error_unknown_message), color = colorsScheme().error)
        // While resetting, the button is disabled and shows a wait label, so no second reset can
        // start from it.
        WirePrimaryButton(
            text = stringResource(if (state.isResetting) R.string.settings_forgot_lock_screen_please_wait_label else R.string.settings_forgot_lock_screen_reset_device),
            onClick = viewModel::onResetDevice,
            state = if (state.isResetting) WireButtonState.Disabled else WireButtonState.Default
        )
    }
    if (state.isAskingForPassword) {
        // The dialog types into the view model's own text state, which is where
        // onPasswordConfirmed reads the password; an invalid password keeps the dialog open with
        // its error.
        PasswordConfirmationDialog(
            stringResource(R.string.settings_forgot_lock_screen_reset_device), stringResource(R.string.settings_forgot_lock_screen_reset_device_description),
            stringResource(R.string.settings_forgot_lock_screen_reset_device), viewModel.passwordTextState, state.invalidPassword,
            onConfirm = viewModel::onPasswordConfirmed, onDismiss = viewModel::onPasswordDialogDismissed
        )
    }
}
