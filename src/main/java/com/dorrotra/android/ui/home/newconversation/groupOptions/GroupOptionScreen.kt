/*
 * Shows switches for the new conversation's options and, for a channel, a row that opens the
 * access screen, then starts the create call. Each switch writes a changed copy of groupOptions
 * back to the shared view model, and that write recomposes the screen with the new values. On
 * success the conversation screen opens and the whole new-conversation graph is removed from the
 * back stack. On failure the view model's creationFailed flag shows an error above the button.
 */
package com.dorrotra.android.ui.home.newconversation.groupOptions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.NavGraphs
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.button.WirePrimaryButton
import com.dorrotra.android.ui.common.button.WireSwitch
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.dimensions
import com.dorrotra.android.ui.common.typography
import com.dorrotra.android.ui.destinations.ChannelAccessOnCreateScreenDestination
import com.dorrotra.android.ui.destinations.ConversationScreenDestination
import com.dorrotra.android.ui.home.newconversation.NewConversationViewModel

/**
 * The options of the new group or channel (guests, services, read receipts; a channel's access),
 * then its creation: the new conversation opens in place of the new-conversation flow.
 */
@Composable
fun GroupOptionScreen(
    navigator: Navigator,
    viewModel: NewConversationViewModel
) {
    // Read on each composition; a change to either in the view model recomposes this screen and
    // refreshes both.
    val channel = viewModel.isChannel
    val options = viewModel.groupOptions
    WireScreen(title = stringResource(R.string.content_description_new_conversation_options_heading), onNavigateBack = navigator::navigateBack) {
        // Takes the height left over, so the error line and the create button sit at the bottom.
        Column(modifier = Modifier.weight(1f)) {
            OptionRow(R.string.conversation_options_guests_label, R.string.conversation_options_guest_description, options.allowGuests) {
                // copy keeps the other two options as they are and changes only guests; the next
                // two rows do the same for their own field.
                viewModel.groupOptions = options.copy(allowGuests = it)
            }
            OptionRow(
                R.string.conversation_options_services_label,
                if (channel) R.string.allow_services_channel_description else R.string.allow_services_regular_group_description,
                options.allowServices
            ) { viewModel.groupOptions = options.copy(allowServices = it) }
            OptionRow(
                R.string.conversation_options_read_receipt_label,
                if (channel) R.string.read_receipts_channel_description else R.string.read_receipts_regular_group_description,
                options.readReceipts
            ) { viewModel.groupOptions = options.copy(readReceipts = it) }
            // Only a channel gets this row; it shows the current access label and opens the access
            // screen, which edits the same view model.
            if (channel) {
                Column(
                    modifier = Modifier.fillMaxWidth().clickable { navigator.navigate(ChannelAccessOnCreateScreenDestination) }
                        .padding(vertical = dimensions().spacing12x)
                ) {
                    Text(stringResource(R.string.channel_access_label), style = typography().title02, color = colorsScheme().onBackground)
                    Text(stringResource(viewModel.channelAccessType.label), style = typography().body01, color = colorsScheme().secondaryText)
                }
            }
        }
        // Stays shown after a failure until startFlow runs again, even while a retry is in
        // progress.
        if (viewModel.creationFailed) {
            Text(stringResource(R.string.conversation_can_not_be_created_title), style = typography().body01, color = colorsScheme().error)
        }
        // Both the button label and the use case that createConversation calls follow isChannel.
        WirePrimaryButton(
            text = stringResource(if (channel) R.string.create_channel_button_label else R.string.create_regular_group_button_label),
            onClick = {
                viewModel.createConversation { conversationId ->
                    navigator.navController.navigate(ConversationScreenDestination(conversationId).route) {
                        // The inclusive pop removes the flow's graph itself as well, so going back
                        // from the new conversation does not lead into the finished flow.
                        popUpTo(NavGraphs.newConversation.route) { inclusive = true }
                    }
                }
            }
        )
    }
}

/**
 * A title and description beside a switch; only the switch takes taps, unlike SettingsSwitchItem,
 * where the whole row toggles.
 */
@Composable
private fun OptionRow(title: Int, description: Int, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth().padding(vertical = dimensions().spacing8x)) {
        // The weight gives the text all the free width, so the switch stays at the right edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(stringResource(title), style = typography().title02, color = colorsScheme().onBackground)
            Text(stringResource(description), style = typography().subline01, color = colorsScheme().secondaryText)
        }
        WireSwitch(checked = checked, onCheckedChange = onCheckedChange)
    }
}
