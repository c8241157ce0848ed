package com.dorrotra.android.ui.home.conversations.folder

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.conversation.ConversationFolder
import com.dorrotra.kalium.logic.feature.conversation.folder.CreateConversationFolderUseCase
import com.dorrotra.kalium.logic.feature.conversation.folder.ObserveUserFoldersUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** Why a folder name cannot be taken. */
enum class FolderNameError { Empty, TooLong, Exists, CreationFailed }

/** Makes a folder of the name typed, unless it is empty, too long or taken by another folder. */
@HiltViewModel
class NewFolderViewModel @Inject constructor(
    private val observeUserFoldersUseCase: ObserveUserFoldersUseCase,
    private val createConversationFolderUseCase: CreateConversationFolderUseCase
) : ViewModel() {

    val textState = TextFieldState()
    var error by mutableStateOf<FolderNameError?>(null)
        private set
    private var folders = emptyList<ConversationFolder>()

    init {
        viewModelScope.launch { observeUserFoldersUseCase().collect { folders = it } }
    }

    /** Makes the folder and hands it to [onCreated]; else tells why not in [error]. */
    fun createFolder(onCreated: (ConversationFolder) -> Unit) {
        val name = textState.text.toString().trim()
        error = folderNameError(name, folders)
        if (error != null) return
        viewModelScope.launch {
            when (val result = createConversationFolderUseCase(name)) {
                is Either.Right -> onCreated(result.value)
                is Either.Left -> error = FolderNameError.CreationFailed
            }
        }
    }
}

const val FOLDER_NAME_MAX_LENGTH = 64

/** What is wrong with [name] for a new folder among [folders]; null when nothing is. */
fun folderNameError(name: String, folders: List<ConversationFolder>): FolderNameError? = when {
    name.isBlank() -> FolderNameError.Empty
    name.length > FOLDER_NAME_MAX_LENGTH -> FolderNameError.TooLong
    folders.any { it.name.equals(name, ignoreCase = true) } -> FolderNameError.Exists
    else -> null
}
