/*
 * Takes the name of the new group or channel into the view model's shared text state and moves on
 * to the options screen only when groupNameError finds nothing wrong. The name is checked when
 * Continue is pressed, not while typing, and the message depends on both the error kind and
 * whether a channel is being made.
 */
package com.dorrotra.android.ui.home.newconversation.groupname

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.WireTextField
import com.dorrotra.android.ui.common.button.WirePrimaryButton
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.dimensions
import com.dorrotra.android.ui.common.typography
import com.dorrotra.android.ui.destinations.GroupOptionScreenDestination
import com.dorrotra.android.ui.home.newconversation.GroupNameError
import com.dorrotra.android.ui.home.newconversation.NewConversationViewModel
import com.dorrotra.android.ui.home.newconversation.groupNameError

/** Names the new group or channel; an empty or too long name is refused. */
@Composable
fun NewGroupNameScreen(
    navigator: Navigator,
    newConversationViewModel: NewConversationViewModel
) {
    val channel = newConversationViewModel.isChannel
    // Held with remember and set only on Continue, so an error stays shown while the user edits,
    // until the next press.
    var error by remember { mutableStateOf<GroupNameError?>(null) }
    WireScreen(title = stringResource(if (channel) R.string.channel_name_title else R.string.group_name_title), onNavigateBack = navigator::navigateBack) {
        Text(
            stringResource(if (channel) R.string.channel_name_description else R.string.group_name_description),
            style = typography().body01,
            color = colorsScheme().secondaryText
        )
        WireTextField(
            state = newConversationViewModel.groupNameTextState,
            placeholder = stringResource(R.string.conversation_name_placeholder),
            errorText = error?.let {
                // Picks one of four messages: empty or too long, each worded for a channel or for
                // a group.
                stringResource(
                    when (it) {
                        GroupNameError.Empty -> if (channel) R.string.empty_channel_name_error else R.string.empty_regular_group_name_error
                        GroupNameError.TooLong -> if (channel) R.string.channel_name_exceeded_limit_error else R.string.regular_group_name_exceeded_limit_error
                    }
                )
            },
            modifier = Modifier.padding(vertical = dimensions().spacing16x).testTag("groupNameInput")
        )
        // The raw text is passed in because groupNameError trims it itself. A valid name leaves
        // error null and navigates; an invalid one sets the message and stays on this screen.
        WirePrimaryButton(
            text = stringResource(R.string.label_continue),
            onClick = {
                error = groupNameError(newConversationViewModel.groupNameTextState.text.toString())
                if (error == null) navigator.navigate(GroupOptionScreenDestination)
            }
        )
    }
}
