/*
 * Keeps the folder picker's state: the self user's folders, collected for the view model's
 * lifetime, and the id of the picked folder. The picked id starts at the folder passed in through
 * the assisted arguments. Each folder emission replaces only the list, and onFolderSelected
 * replaces only the id.
 */
package com.dorrotra.android.ui.home.conversations.folder

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.kalium.logic.data.conversation.ConversationFolder
import com.dorrotra.kalium.logic.feature.conversation.folder.ObserveUserFoldersUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch

/** The self user's folders, and which of them is picked. */
data class ConversationFoldersState(val folders: List<ConversationFolder> = emptyList(), val selectedFolderId: String? = null)

/**
 * Built through the assisted Factory, so the screen supplies the starting folder when it creates
 * it.
 */
@HiltViewModel(assistedFactory = ConversationFoldersVMImpl.Factory::class)
class ConversationFoldersVMImpl @AssistedInject constructor(
    @Assisted private val args: ConversationFoldersStateArgs,
    private val observeUserFoldersUseCase: ObserveUserFoldersUseCase
) : ViewModel() {

    /**
     * Starts with the current folder already picked, before any folders are loaded.
     */
    var state by mutableStateOf(ConversationFoldersState(selectedFolderId = args.selectedFolderId))
        private set

    init {
        viewModelScope.launch {
            // copy keeps the picked id, so a pick survives list updates. A picked id whose folder
            // disappears stays in the state, but the screen resolves it to no folder.
            observeUserFoldersUseCase().collect { state = state.copy(folders = it) }
        }
    }

    /**
     * Accepts any id without checking the list; the screen only passes ids of shown folders.
     */
    fun onFolderSelected(folderId: String) {
        state = state.copy(selectedFolderId = folderId)
    }

    /**
     * Hilt calls this with the arguments given at creation.
     */
    @AssistedFactory
    interface Factory {
        fun create(args: ConversationFoldersStateArgs): ConversationFoldersVMImpl
    }
}
