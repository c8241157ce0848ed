/*
 * Renders a group's settings from the ViewModel's conversation state, showing nothing until that
 * state exists. Edits by admins open separate screens, while muting, archiving and saved messages
 * call the ViewModel directly. Clear, leave and delete go through a shared confirmation dialog
 * driven by one nullable state. When the ViewModel reports that the group was left, a navigation
 * to home clears the back stack.
 */
package com.dorrotra.android.ui.home.conversations.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.feature.cells.ui.destinations.ConversationFilesScreenDestination
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.destinations.AddMembersSearchScreenDestination
import com.dorrotra.android.ui.destinations.ChannelAccessOnUpdateScreenDestination
import com.dorrotra.android.ui.destinations.ConversationScreenDestination
import com.dorrotra.android.ui.destinations.EditConversationNameScreenDestination
import com.dorrotra.android.ui.destinations.EditGuestAccessScreenDestination
import com.dorrotra.android.ui.destinations.EditSelfDeletingMessagesScreenDestination
import com.dorrotra.android.ui.destinations.GroupConversationAllParticipantsScreenDestination
import com.dorrotra.android.ui.destinations.HomeScreenDestination
import com.dorrotra.android.ui.home.conversations.details.editguestaccess.EditGuestAccessParams
import com.dorrotra.android.ui.home.newconversation.channelaccess.ChannelAccessType
import com.dorrotra.android.ui.home.newconversation.channelaccess.ChannelAddPermissionType
import com.dorrotra.android.ui.home.settings.SettingsGroupTitle
import com.dorrotra.android.ui.home.settings.SettingsItem
import com.dorrotra.android.ui.home.settings.SettingsSwitchItem
import com.dorrotra.kalium.logic.data.conversation.ChannelAccess
import com.dorrotra.kalium.logic.data.conversation.ChannelAddPermission
import com.dorrotra.kalium.logic.data.conversation.MutedConversationStatus
import com.dorrotra.kalium.logic.data.message.SelfDeletionTimer
import com.dorrotra.android.feature.cells.R as CellsR

/** A confirmation the details ask for before an option that cannot be undone. */
private enum class Confirm(val title: Int, val text: Int, val option: Int) {
    /**
     * Each entry's three string resources become the dialog title, its body and the confirm
     * button. The dialog below maps each entry to one ViewModel call.
     */
    CLEAR(R.string.dialog_clear_content_title, R.string.dialog_clear_content_text, R.string.dialog_clear_content_option),
    LEAVE(R.string.leave_conversation_dialog_title, R.string.leave_conversation_dialog_description, R.string.label_leave),
    DELETE(R.string.delete_conversation_conversation_dialog_title, R.string.delete_conversation_conversation_dialog_description, R.string.label_delete_conversation)
}

/**
 * A group's details: its members (how many, all of them, add some), its name, guests and
 * self-deleting timer (a channel's access too), notifications, archive, clear content, leave or
 * delete, its saved messages and its files (on the Cells server).
 */
@Composable
fun GroupConversationDetailsScreen(navigator: Navigator, viewModel: GroupConversationDetailsViewModel = hiltViewModel()) {
    val conversation = viewModel.conversation
    val conversationId = viewModel.conversationId
    // Null means no dialog. It is set by the clear, leave and delete rows and reset on dismiss or
    // confirm.
    var confirm by remember { mutableStateOf<Confirm?>(null) }
    // Once set, it replaces the details with the saved-messages view for the rest of this
    // composition.
    var showSavedMessages by remember { mutableStateOf(false) }
    // Keyed on leftGroup, so it reruns when that flag changes and acts only when it is true.
    LaunchedEffect(viewModel.leftGroup) { if (viewModel.leftGroup) navigator.navigate(HomeScreenDestination, clearBackStack = true) }
    // Falls back to a generic title while the conversation has not loaded yet.
    WireScreen(title = conversation?.name ?: stringResource(R.string.conversation_details_title), onNavigateBack = navigator::navigateBack) {
        if (showSavedMessages) {
            // A null list is shown as empty with the loading flag on. A message tap uses only the
            // conversation id and ignores the second argument.
            SavedMessagesScreen(conversationId, viewModel.savedMessages.orEmpty(), viewModel.savedMessages == null, onMessageClick = { id, _ ->
                navigator.navigate(ConversationScreenDestination(id))
            })
            // Skips the details column, so only the saved messages are drawn.
            return@WireScreen
        }
        if (conversation == null) return@WireScreen
        // Gates adding members, editing the name and timer, channel access and deletion.
        val isAdmin = conversation.isSelfAdmin
        Column(Modifier.verticalScroll(rememberScrollState())) {
            SettingsGroupTitle(stringResource(R.string.conversation_details_participants_tab))
            SettingsItem(stringResource(R.string.conversation_details_participants_count, viewModel.members.size),
                stringResource(R.string.conversation_details_show_all_participants)) {
                navigator.navigate(GroupConversationAllParticipantsScreenDestination(conversationId))
            }
            if (isAdmin) SettingsItem(stringResource(R.string.conversation_details_conversation_participants_add)) {
                navigator.navigate(AddMembersSearchScreenDestination(conversationId))
            }
            SettingsGroupTitle(stringResource(R.string.conversation_details_options_tab))
            // Non-admins get null instead of a click action, so the row shows the name but carries
            // no edit action.
            SettingsItem(stringResource(R.string.conversation_details_options_group_name), conversation.name,
                if (isAdmin) { { navigator.navigate(EditConversationNameScreenDestination(conversationId)) } } else null)
            SettingsItem(
                stringResource(R.string.conversation_options_guests_label),
                stringResource(if (conversation.guestsAllowed) R.string.guest_room_link_enabled else R.string.guest_room_link_disabled)
            ) {
                // Opens for everyone; the admin flag travels in the params, so the next screen
                // decides what may change.
                navigator.navigate(EditGuestAccessScreenDestination(conversationId, EditGuestAccessParams(conversation.guestsAllowed, conversation.servicesAllowed, isAdmin)))
            }
            SettingsItem(
                stringResource(R.string.conversation_options_self_deleting_messages_label),
                (viewModel.selfDeletionTimer as? SelfDeletionTimer.Enabled)?.duration?.toString() ?: stringResource(R.string.label_off),
                if (isAdmin) { { navigator.navigate(EditSelfDeletingMessagesScreenDestination(conversationId)) } } else null
            )
            if (conversation.isChannel && isAdmin) SettingsItem(stringResource(R.string.channel_access_label)) {
                navigator.navigate(
                    ChannelAccessOnUpdateScreenDestination(
                        "${conversationId.value}@${conversationId.domain}",
                        if (conversation.channelAccess == ChannelAccess.PUBLIC) ChannelAccessType.PUBLIC else ChannelAccessType.PRIVATE,
                        if (conversation.channelAddPermission == ChannelAddPermission.EVERYONE) ChannelAddPermissionType.EVERYONE else ChannelAddPermissionType.ADMINS
                    )
                )
            }
            // On only for AllMuted. Any other muted status shows as off, and turning the switch
            // off always writes AllAllowed.
            SettingsSwitchItem(
                stringResource(R.string.muting_option_all_muted_title), stringResource(R.string.muting_option_all_muted_text),
                conversation.mutedStatus == MutedConversationStatus.AllMuted,
                { muted -> viewModel.updateMutedStatus(if (muted) MutedConversationStatus.AllMuted else MutedConversationStatus.AllAllowed) }
            )
            // Writes the opposite of the current archived flag; the label shows which way it goes.
            SettingsItem(stringResource(if (conversation.archived) R.string.label_unarchive else R.string.label_move_to_archive)) {
                viewModel.updateArchived(!conversation.archived)
            }
            SettingsItem(stringResource(R.string.user_profile_saved_messages_tab)) {
                // The load starts before the view switches, and until it delivers, the view shows
                // a null list as loading.
                viewModel.loadSavedMessages()
                showSavedMessages = true
            }
            SettingsItem(stringResource(CellsR.string.conversation_files_title)) {
                // The files screen takes the same "value@domain" string form used for channel
                // access.
                navigator.navigate(ConversationFilesScreenDestination("${conversationId.value}@${conversationId.domain}"))
            }
            SettingsItem(stringResource(R.string.label_clear_content)) { confirm = Confirm.CLEAR }
            // Leaving is offered only while the account is still a member; deletion only to
            // admins.
            if (conversation.isSelfMember) SettingsItem(stringResource(R.string.label_leave_conversation)) { confirm = Confirm.LEAVE }
            if (isAdmin) SettingsItem(stringResource(R.string.label_delete_conversation)) { confirm = Confirm.DELETE }
        }
    }
    // Drawn outside WireScreen, so it also shows over the saved-messages view. The confirm button
    // clears confirm before acting, which closes the dialog.
    confirm?.let { asked ->
        AlertDialog(
            onDismissRequest = { confirm = null },
            title = { Text(stringResource(asked.title)) },
            text = { Text(stringResource(asked.text)) },
            confirmButton = {
                TextButton(onClick = {
                    confirm = null
                    when (asked) {
                        Confirm.CLEAR -> viewModel.clearContent()
                        Confirm.LEAVE -> viewModel.leave(delete = false)
                        // The same ViewModel call as leaving, with delete set, so deletion goes
                        // through the leave path.
                        Confirm.DELETE -> viewModel.leave(delete = true)
                    }
                }) { Text(stringResource(asked.option)) }
            },
            dismissButton = { TextButton(onClick = { confirm = null }) { Text(stringResource(R.string.label_cancel)) } }
        )
    }
}
