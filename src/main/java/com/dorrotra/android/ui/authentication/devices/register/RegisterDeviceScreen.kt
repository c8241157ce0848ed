/*
 * Asks for the password when the account needs one, then registers this device as a client of the
 * account. The view model holds the state and does the registration. The screen shows the state
 * and navigates to whichever destination the view model picks, clearing the back stack.
 */
package com.dorrotra.android.ui.authentication.devices.register

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.LoginTypeSelector
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.WireTextField
import com.dorrotra.android.ui.common.button.WirePrimaryButton
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.typography
import com.dorrotra.android.util.ui.UIText
import com.dorrotra.android.util.uiText

/** This device has no client of the account yet: the password (where the account has one), then "Continue" registers it. */
@Composable
fun RegisterDeviceScreen(
    navigator: Navigator,
    loginTypeSelector: LoginTypeSelector,
    viewModel: RegisterDeviceViewModel = hiltViewModel()
) {
    // Read once so the field and the failure text reflect the same state.
    val state = viewModel.state
    WireScreen(title = stringResource(R.string.register_device_title)) {
        Text(text = stringResource(R.string.register_device_text), style = typography().body01, color = colorsScheme().onBackground)
        // With no password required, no field is shown and none is sent.
        if (state.isPasswordRequired) {
            WireTextField(
                viewModel.passwordTextState, stringResource(R.string.login_password_label), "registerDevicePasswordInput", password = true,
                isError = state.invalidPassword,
                errorText = if (state.invalidPassword) stringResource(R.string.remove_device_invalid_password) else null
            )
        }
        // A generic failure shows the string resource taken from its UIText, in the error colour.
        state.failure?.let { Text(text = stringResource((it.uiText() as UIText.StringResource).resId), color = colorsScheme().error) }
        // The view model picks the destination: the initial sync, or removing a device when the
        // account has too many clients.
        WirePrimaryButton(text = stringResource(R.string.label_continue), onClick = { viewModel.onContinue { navigator.navigate(it, clearBackStack = true) } })
    }
}
