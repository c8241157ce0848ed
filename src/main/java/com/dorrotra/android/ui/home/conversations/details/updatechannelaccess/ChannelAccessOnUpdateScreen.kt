/*
 * Shows a channel's access type as fixed text and its add-member permission as radio buttons. A
 * tap on a radio button goes to the view model, which changes the state at once and sends the new
 * permission for the channel.
 */
package com.dorrotra.android.ui.home.conversations.details.updatechannelaccess

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.LabelledRadioButton
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.typography
import com.dorrotra.android.ui.home.newconversation.channelaccess.ChannelAddPermissionType
import com.dorrotra.android.ui.home.settings.SettingsGroupTitle

/** A channel's access as it is, and who may add its members, changed with a tap. */
@Composable
fun ChannelAccessOnUpdateScreen(navigator: Navigator, viewModel: UpdateChannelAccessViewModel = hiltViewModel()) {
    // The title uses the access label, and back leaves without any further change.
    WireScreen(title = stringResource(R.string.channel_access_label), onNavigateBack = navigator::navigateBack) {
        // The access type appears only as text here and cannot be changed on this screen.
        Text(stringResource(viewModel.accessType.label), style = typography().body01, color = colorsScheme().onBackground)
        Text(stringResource(R.string.channel_access_description), style = typography().body01, color = colorsScheme().secondaryText)
        SettingsGroupTitle(stringResource(R.string.channel_add_permission_description))
        // One radio button for each permission entry, in declaration order; the one equal to
        // permissionType is checked.
        ChannelAddPermissionType.entries.forEach { permission ->
            LabelledRadioButton(stringResource(permission.label), viewModel.permissionType == permission) { viewModel.updateChannelAddPermission(permission) }
        }
    }
}
