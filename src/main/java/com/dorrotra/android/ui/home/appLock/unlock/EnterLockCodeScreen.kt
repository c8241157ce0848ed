/*
 * Lets the user type the lock code, which the view model checks before setting error or done. A
 * wrong code shows an error under the field until the next edit, and a correct one pops the
 * screen. The forgot link pushes ForgotLockCodeScreen on top.
 */
package com.dorrotra.android.ui.home.appLock.unlock

import androidx.activity.compose.BackHandler
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.WireTextField
import com.dorrotra.android.ui.common.button.WireButtonState
import com.dorrotra.android.ui.common.button.WirePrimaryButton
import com.dorrotra.android.ui.destinations.ForgotLockCodeScreenDestination

/** The lock screen: the app goes on only with the right code; going back leaves the app. */
@Composable
fun EnterLockCodeScreen(
    navigator: Navigator,
    viewModel: EnterLockScreenViewModel = hiltViewModel()
) {
    val state = viewModel.state
    BackHandler { navigator.finish() }
    // The effect reruns only when done changes. Once done is true, the lock screen pops and
    // whatever lies under it on the back stack is shown.
    LaunchedEffect(state.done) { if (state.done) navigator.navigateBack() }
    WireScreen(title = stringResource(R.string.settings_enter_lock_screen_title)) {
        WireTextField(
            state = viewModel.passwordTextState,
            label = stringResource(R.string.settings_set_lock_screen_passcode_label),
            testTag = "lockCodeInput",
            password = true,
            errorText = if (state.error) stringResource(R.string.settings_enter_lock_screen_wrong_passcode_label) else null
        )
        // The button is disabled while the field is empty, so an empty code is never checked. Any
        // non-empty text can be submitted, because no password rule is applied here.
        WirePrimaryButton(
            text = stringResource(R.string.settings_enter_lock_screen_unlock_button_label),
            onClick = viewModel::onContinue,
            state = if (state.password.isEmpty()) WireButtonState.Disabled else WireButtonState.Default
        )
        // The forgot screen is pushed on top of the lock screen, so returning from it lands here
        // again.
        TextButton(onClick = { navigator.navigate(ForgotLockCodeScreenDestination) }) {
            Text(stringResource(R.string.settings_enter_lock_screen_forgot_passcode_label))
        }
    }
}
