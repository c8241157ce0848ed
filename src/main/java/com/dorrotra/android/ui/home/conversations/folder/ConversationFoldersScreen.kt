/*
 * Lets the user pick a folder for a conversation and hands the outcome back as a message. One view
 * model supplies the self user's folders and the picked id, seeded with the current folder; a
 * second one performs the move. A move starts from Done, or straight away when the new-folder
 * screen returns a folder. In both cases the callback builds a success or failure string and
 * navigates back with it.
 */
package com.dorrotra.android.ui.home.conversations.folder

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.LabelledRadioButton
import com.dorrotra.android.ui.common.WireScreen
import com.dorrotra.android.ui.common.button.WireButtonState
import com.dorrotra.android.ui.common.button.WirePrimaryButton
import com.dorrotra.android.ui.common.button.WireTertiaryButton
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.dimensions
import com.dorrotra.android.ui.common.typography
import com.dorrotra.android.ui.destinations.NewConversationFolderScreenDestination
import com.dorrotra.kalium.logic.data.conversation.ConversationFolder
import com.dorrotra.kalium.logic.data.conversation.FolderType
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.result.ResultRecipient

/**
 * Picks the folder to move a conversation into: the self user's folders, the current one marked,
 * or a new one; the move is handed back to home as a message.
 */
@Composable
fun ConversationFoldersScreen(
    navigator: Navigator,
    navArgs: ConversationFoldersNavArgs,
    resultNavigator: ResultBackNavigator<ConversationFoldersNavBackArgs>,
    newFolderResultRecipient: ResultRecipient<NewConversationFolderScreenDestination, NewConversationFolderNavBackArgs>,
    viewModel: ConversationFoldersVMImpl = hiltViewModel<ConversationFoldersVMImpl, ConversationFoldersVMImpl.Factory> { factory ->
        factory.create(ConversationFoldersStateArgs(navArgs.currentFolderId))
    },
    moveViewModel: MoveConversationToFolderVMImpl = hiltViewModel<MoveConversationToFolderVMImpl, MoveConversationToFolderVMImpl.Factory> { factory ->
        factory.create(MoveConversationToFolderArgs(navArgs.conversationId, navArgs.currentFolderId))
    }
) {
    // Captured during composition so the move callback can resolve strings later, outside
    // composition.
    val context = LocalContext.current
    // Both outcomes navigate back with a message: the success text includes the folder name, and
    // any failure gives the generic text.
    val move: (ConversationFolder) -> Unit = { folder ->
        moveViewModel.moveConversationToFolder(folder) { moved ->
            val message = if (moved) context.getString(R.string.move_to_folder_success, folder.name) else context.getString(R.string.move_to_folder_failed)
            resultNavigator.navigateBack(ConversationFoldersNavBackArgs(message))
        }
    }
    // When the new-folder screen returns a folder, the conversation moves into it at once, typed
    // USER, without a Done tap; a cancelled result does nothing.
    newFolderResultRecipient.onNavResult { result ->
        if (result is NavResult.Value) move(ConversationFolder(result.value.folderId, result.value.folderName, FolderType.USER))
    }
    // Plain back returns without a result, so nothing is moved.
    WireScreen(title = stringResource(R.string.label_move_to_folder), onNavigateBack = resultNavigator::navigateBack) {
        // Shown while the list is empty, including before the first folders arrive.
        if (viewModel.state.folders.isEmpty()) {
            Text(stringResource(R.string.folders_empty_list_description), style = typography().body01, color = colorsScheme().secondaryText)
        }
        // Takes the remaining height, so the two buttons stay below the list.
        LazyColumn(modifier = Modifier.weight(1f)) {
            // Keyed by folder id, so rows keep their identity when the list updates; checked means
            // its id equals the picked id.
            items(viewModel.state.folders, key = { it.id }) { folder ->
                LabelledRadioButton(folder.name, folder.id == viewModel.state.selectedFolderId) { viewModel.onFolderSelected(folder.id) }
            }
        }
        // Opens the new-folder screen, whose result arrives in the recipient above.
        WireTertiaryButton(
            onClick = { navigator.navigate(NewConversationFolderScreenDestination) },
            text = stringResource(R.string.label_new_folder),
            leadingIcon = { Icon(painterResource(R.drawable.ic_folder), null, modifier = Modifier.padding(end = dimensions().spacing8x)) }
        )
        // Resolves the picked id to a folder in the current list. The result is null when nothing
        // is picked or the id is not among the folders, for example before they load.
        val selected = viewModel.state.folders.firstOrNull { it.id == viewModel.state.selectedFolderId }
        // Done is enabled only for a resolved folder other than the current one. With current
        // folder "f1", picking "f1" leaves it disabled, and picking "f2" enables it.
        WirePrimaryButton(
            text = stringResource(R.string.label_done),
            onClick = { selected?.let(move) },
            state = if (selected != null && selected.id != navArgs.currentFolderId) {
                WireButtonState.Default
            } else {
                WireButtonState.Disabled
            },
            modifier = Modifier.padding(top = dimensions().spacing8x)
        )
    }
}
