/*
 * Lays out the password-protected guest link form over CreatePasswordGuestLinkViewModel: a
 * generate action, the password and confirmation fields bound to the view model's text states, an
 * error line and the create button. The button is enabled only while the view model reports a
 * valid, matching password. When the view model marks the link created, the screen navigates back.
 */
package com.dorrotra.android.ui.home.conversations.details.editguestaccess.createPasswordProtectedGuestLink

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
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
import com.dorrotra.android.ui.home.settings.SettingsItem

/** A guest link that asks for a password: the password typed twice (or generated), then the link is made and the screen goes back. */
@Composable
fun CreatePasswordProtectedGuestLinkScreen(navigator: Navigator, viewModel: CreatePasswordGuestLinkViewModel = hiltViewModel()) {
    // Keyed on created, so the effect reruns when it changes. The first run, with false, does
    // nothing, and the screen navigates back once when it turns true.
    LaunchedEffect(viewModel.created) { if (viewModel.created) navigator.navigateBack() }
    WireScreen(title = stringResource(R.string.conversation_options_create_password_protected_guest_link_title), onNavigateBack = navigator::navigateBack) {
        Text(stringResource(R.string.conversation_options_create_password_protected_guest_link_discrption), style = typography().body01, color = colorsScheme().secondaryText)
        // Fills both fields at once, which enables the button without typing when the generated
        // password passes validation.
        SettingsItem(stringResource(R.string.generate_password_button_text)) { viewModel.onGenerateRandomPassword() }
        // Bound to the view model's TextFieldState, so typing updates it directly with no
        // callback.
        WireTextField(
            viewModel.passwordState, label = stringResource(R.string.conversation_options_create_password_protected_guest_link_password_label),
            testTag = "guestLinkPassword", password = true
        )
        WireTextField(
            viewModel.confirmPasswordState, label = stringResource(R.string.conversation_options_create_confirm_password_protected_guest_link_password_label),
            testTag = "guestLinkConfirmPassword", password = true,
            errorText = stringResource(R.string.conversation_options_create_password_protected_guest_link_password_description)
        )
        // Shown only after a failed request; a later success clears it.
        if (viewModel.failed) Text(stringResource(R.string.guest_link_generate_error_message), color = colorsScheme().error)
        // isPasswordValid reads the fields' observable text during composition, so the button
        // state follows every edit of either field.
        WirePrimaryButton(
            text = stringResource(R.string.guest_link_button_create_link),
            onClick = { viewModel.onGenerateLink() },
            modifier = Modifier.fillMaxWidth(),
            state = if (viewModel.isPasswordValid) WireButtonState.Default else WireButtonState.Disabled
        )
    }
}
