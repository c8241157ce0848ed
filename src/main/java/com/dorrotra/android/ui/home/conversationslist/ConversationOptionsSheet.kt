/*
 * Shows a modal bottom sheet of actions for the one conversation item that was long pressed. Every
 * row's action is wrapped by act, which runs the action and then onDismiss, so any choice closes
 * the sheet. Favourite and folder removal go to their own view models, moving to a folder
 * navigates, and archive and mute are handed back to the caller. The rows depend on the item: the
 * favourite and archive labels follow its flags, the remove-from-folder row needs a folder, and
 * the radio buttons mark its muted status.
 */
package com.dorrotra.android.ui.home.conversationslist

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.clickable
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.bottomsheet.MenuBottomSheetItem
import com.dorrotra.android.ui.common.bottomsheet.MenuItemIcon
import com.dorrotra.android.ui.common.bottomsheet.folder.ChangeConversationFavoriteVMImpl
import com.dorrotra.android.ui.common.dimensions
import com.dorrotra.android.ui.common.typography
import com.dorrotra.android.ui.destinations.ConversationFoldersScreenDestination
import com.dorrotra.android.ui.home.conversations.folder.RemoveConversationFromFolderVMImpl
import com.dorrotra.android.ui.home.conversationslist.model.ConversationItem
import com.dorrotra.kalium.logic.data.conversation.MutedConversationStatus

/**
 * The menu of a list item, from a long press: favourite it or not, move it to a folder or out of
 * its folder, archive or unarchive it, and what to be notified of in it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConversationOptionsSheet(
    conversation: ConversationItem,
    navigator: Navigator,
    onArchive: () -> Unit,
    onMute: (MutedConversationStatus) -> Unit,
    onDismiss: () -> Unit,
    favoriteViewModel: ChangeConversationFavoriteVMImpl = hiltViewModel(),
    removeFromFolderViewModel: RemoveConversationFromFolderVMImpl = hiltViewModel()
) {
    val id = conversation.conversationId
    // Turns an action into a click handler that runs the action first and onDismiss second. For
    // example, act(onArchive) archives and then closes the sheet.
    val act: (() -> Unit) -> () -> Unit = { action -> { action(); onDismiss() } }
    // skipPartiallyExpanded opens the sheet fully rather than at half height. A swipe down or a
    // tap outside calls onDismiss without running any action.
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        // An item with no name gets an empty title line.
        Text(conversation.name.orEmpty(), style = typography().title02, modifier = Modifier.padding(horizontal = dimensions().spacing16x))
        // Sends the negation of the current flag, so the same row adds to favourites or removes
        // from them; its label follows the same flag.
        SheetItem(
            if (conversation.isFavorite) R.string.label_remove_from_favourites else R.string.label_add_to_favourites,
            R.drawable.ic_favourite,
            act { favoriteViewModel.changeFavoriteState(id, !conversation.isFavorite) }
        )
        // Passes the item's current folder id, or null when the item is in no folder.
        SheetItem(R.string.label_move_to_folder, R.drawable.ic_folder, act {
            navigator.navigate(ConversationFoldersScreenDestination(id, conversation.folder?.id))
        })
        // This row exists only for an item that is in a folder, and it removes the item from that
        // folder.
        conversation.folder?.let { folder ->
            SheetItem(R.string.label_remove_from_folder, R.drawable.ic_folders_outline, act { removeFromFolderViewModel.removeFromFolder(id, folder.id) })
        }
        // Only the label follows isArchived here; onArchive itself decides which way to move the
        // item.
        SheetItem(
            if (conversation.isArchived) R.string.label_unarchive else R.string.label_move_to_archive,
            R.drawable.ic_archive,
            act(onArchive)
        )
        // Starts the notification part of the sheet: a heading, then one row per muted status.
        Text(
            stringResource(R.string.label_notifications),
            style = typography().label01,
            modifier = Modifier.padding(horizontal = dimensions().spacing16x, vertical = dimensions().spacing8x)
        )
        // Each pair gives a status and its title. The radio shows whether the item's current
        // status is that one, and onClick is null so the whole row takes the tap and calls onMute
        // with that row's status, even when it is already selected.
        listOf(
            MutedConversationStatus.AllAllowed to R.string.muting_option_all_allowed_title,
            MutedConversationStatus.OnlyMentionsAndRepliesAllowed to R.string.muting_option_only_mentions_title,
            MutedConversationStatus.AllMuted to R.string.muting_option_all_muted_title
        ).forEach { (status, title) ->
            ListItem(
                headlineContent = { Text(stringResource(title)) },
                leadingContent = { RadioButton(selected = conversation.mutedStatus == status, onClick = null) },
                modifier = Modifier.clickable(onClick = act { onMute(status) })
            )
        }
    }
}

/**
 * Resolves the title once and uses it both as the row's text and as the icon's content
 * description.
 */
@Composable
private fun SheetItem(title: Int, icon: Int, onClick: () -> Unit) {
    val text = stringResource(title)
    MenuBottomSheetItem(text, { MenuItemIcon(icon, description = text) }, onClick)
}
