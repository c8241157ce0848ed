/*
 * Lets the user choose the app lock code. The typed text lives in the view model's field state,
 * which rechecks it on each change, and the Continue button follows that result. When the view
 * model reports done, the screen pops itself.
 */
package com.dorrotra.android.ui.home.appLock.set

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
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.typography

@Composable
fun SetLockCodeScreen(
    navigator: Navigator,
    viewModel: SetLockScreenViewModel = hiltViewModel()
) {
    val state = viewModel.state
    // The effect is keyed on done, so it reruns only when done changes. The first time done turns
    // true the screen navigates back; a false value does nothing.
    LaunchedEffect(state.done) { if (state.done) navigator.navigateBack() }
    WireScreen(
        title = stringResource(R.string.settings_set_lock_screen_title),
        onNavigateBack = navigator::navigateBack
    ) {
        Text(stringResource(R.string.settings_set_lock_screen_description), style = typography().body01, color = colorsScheme().onBackground)
        WireTextField(
            state = viewModel.passwordTextState,
            label = stringResource(R.string.settings_set_lock_screen_passcode_label),
            testTag = "lockCodeInput",
            password = true
        )
        // The button is enabled only while the current text passes password validation. onContinue
        // checks the same flag again before storing anything.
        WirePrimaryButton(
            text = stringResource(R.string.settings_set_lock_screen_continue_button_label),
            onClick = viewModel::onContinue,
            state = if (state.isPasswordValid) WireButtonState.Default else WireButtonState.Disabled
        )
    }
}
