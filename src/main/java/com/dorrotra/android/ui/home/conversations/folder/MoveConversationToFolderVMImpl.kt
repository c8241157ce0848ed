/*
 * Moves one conversation into a chosen folder, using the conversation and its current folder from
 * the assisted arguments. Each call starts a coroutine in viewModelScope, calls the move use case
 * and then reports success to the caller's callback.
 */
package com.dorrotra.android.ui.home.conversations.folder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.conversation.ConversationFolder
import com.dorrotra.kalium.logic.feature.conversation.folder.MoveConversationToFolderUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch

/** Moves the conversation of [MoveConversationToFolderArgs] into a folder, out of the one it was in. */
@HiltViewModel(assistedFactory = MoveConversationToFolderVMImpl.Factory::class)
class MoveConversationToFolderVMImpl @AssistedInject constructor(
    private val dispatchers: DispatcherProvider,
    @Assisted private val args: MoveConversationToFolderArgs,
    private val moveConversationToFolder: MoveConversationToFolderUseCase
) : ViewModel() {

    /** Moves it into [folder]; [onDone] learns whether that worked. */
    fun moveConversationToFolder(folder: ConversationFolder, onDone: (moved: Boolean) -> Unit) {
        // Tied to the view model, so a move in flight is cancelled when the view model is cleared,
        // and onDone then never runs.
        viewModelScope.launch {
            // Passes the folder the conversation is in now, null when it is in none, together with
            // the target folder.
            val result = moveConversationToFolder(args.conversationId, folder.id, args.currentFolderId)
            // Any Either.Left reports false. The callback runs on the viewModelScope dispatcher,
            // where the screen's callback navigates.
            onDone(result is Either.Right)
        }
    }

    /**
     * Lets the screen build it with the conversation and its current folder.
     */
    @AssistedFactory
    interface Factory {
        fun create(args: MoveConversationToFolderArgs): MoveConversationToFolderVMImpl
    }
}
