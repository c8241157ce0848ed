/*
 * Shows the guest switch and, while guests are allowed, the guest link section. All state is read
 * from EditGuestAccessViewModel and each tap is sent back to it. The switch's value follows the
 * view model's observed access rather than the tap, so it flips only once the group's details
 * change. With no link, the screen offers to create one or to open the password screen for this
 * group. With a link, it shows the link text, a banner if the link is password protected, and copy
 * and revoke actions.
 */
package com.dorrotra.android.ui.home.conversations.details.editguestaccess

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.button.WirePrimaryButton
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.typography
import com.dorrotra.android.ui.destinations.CreatePasswordProtectedGuestLinkScreenDestination
import com.dorrotra.android.ui.home.settings.SettingsItem
import com.dorrotra.android.ui.home.settings.SettingsSwitchItem
import com.dorrotra.android.util.copyLinkToClipboard

/** Guests on or off; the guest link: made (with a password or without), copied, revoked. */
@Composable
fun EditGuestAccessScreen(navigator: Navigator, viewModel: EditGuestAccessViewModel = hiltViewModel()) {
    // Read during composition because a CompositionLocal cannot be read from inside the copy
    // action's lambda.
    val clipboard = LocalClipboardManager.current
    WireScreen(title = stringResource(R.string.conversation_options_guests_label), onNavigateBack = navigator::navigateBack) {
        // Disabled when the self user may not change guest access, and the description then
        // switches to the not-editable text.
        SettingsSwitchItem(
            stringResource(R.string.allow_guests),
            stringResource(if (viewModel.canUpdate) R.string.conversation_options_guest_description else R.string.conversation_options_guest_not_editable_description),
            viewModel.isGuestAccessAllowed, { viewModel.updateGuestAccess(it) }, enabled = viewModel.canUpdate
        )
        // Returning early hides the link section and the error text while guests are off.
        if (!viewModel.isGuestAccessAllowed) return@WireScreen
        Text(stringResource(R.string.guest_link_description), style = typography().body01, color = colorsScheme().secondaryText)
        // Copied to a local so the null check smart-casts, since a delegated state property cannot
        // be smart-cast.
        val link = viewModel.link
        if (link == null) {
            WirePrimaryButton(stringResource(R.string.guest_link_button_create_link), { viewModel.createLink() }, Modifier.fillMaxWidth())
            SettingsItem(stringResource(R.string.create_guest_link_with_password)) {
                // Passes only the group id, so the password screen makes the link on its own.
                navigator.navigate(CreatePasswordProtectedGuestLinkScreenDestination(viewModel.conversationId))
            }
        } else {
            Text(link.link, style = typography().body01, color = colorsScheme().onBackground)
            if (link.isPasswordProtected) Text(stringResource(R.string.password_protected_link_banner_title), style = typography().label01, color = colorsScheme().secondaryText)
            SettingsItem(stringResource(R.string.guest_link_button_copy_link)) { clipboard.copyLinkToClipboard(link.link) }
            SettingsItem(stringResource(R.string.guest_link_button_revoke_link)) { viewModel.revokeLink() }
        }
        // The toggle, create and revoke calls all set failed, and the next success of any of them
        // clears it.
        if (viewModel.failed) Text(stringResource(R.string.guest_link_generate_error_message), color = colorsScheme().error)
    }
}
