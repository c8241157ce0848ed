/*
 * Lets the user pick who may find and join the new channel and who may add members. Each choice is
 * written straight into the shared NewConversationViewModel as it is tapped, and the options
 * screen then shows the chosen access label.
 */
package com.dorrotra.android.ui.home.newconversation.channelaccess

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.LabelledRadioButton
import com.dorrotra.android.ui.common.TextWithLearnMore
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.button.WirePrimaryButton
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.dimensions
import com.dorrotra.android.ui.common.typography
import com.dorrotra.android.ui.home.newconversation.NewConversationViewModel

/** Who may find and join the new channel, and who may add members to it. */
@Composable
fun ChannelAccessOnCreateScreen(
    navigator: Navigator,
    newConversationViewModel: NewConversationViewModel
) {
    WireScreen(title = stringResource(R.string.channel_access_label), onNavigateBack = navigator::navigateBack) {
        TextWithLearnMore(AnnotatedString(stringResource(R.string.channel_access_description)), stringResource(R.string.url_create_channel_learn_more))
        // One radio button per enum entry, so a new ChannelAccessType shows up here with no other
        // change; the checked one is whichever equals the view model's value.
        ChannelAccessType.entries.forEach { type ->
            LabelledRadioButton(stringResource(type.label), newConversationViewModel.channelAccessType == type) { newConversationViewModel.channelAccessType = type }
        }
        Text(
            stringResource(R.string.channel_add_permission_description),
            style = typography().body01,
            color = colorsScheme().secondaryText,
            modifier = Modifier.padding(top = dimensions().spacing16x)
        )
        // Same pattern for who may add members, backed by channelAddPermissionType.
        ChannelAddPermissionType.entries.forEach { type ->
            LabelledRadioButton(stringResource(type.label), newConversationViewModel.channelAddPermissionType == type) { newConversationViewModel.channelAddPermissionType = type }
        }
        // Done only navigates back: the choices were already stored on tap, so it does the same as
        // the back arrow.
        WirePrimaryButton(text = stringResource(R.string.label_done), onClick = navigator::navigateBack, modifier = Modifier.padding(top = dimensions().spacing16x))
    }
}
