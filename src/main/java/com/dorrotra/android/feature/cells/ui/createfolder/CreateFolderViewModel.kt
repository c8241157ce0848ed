/*
 * Tracks the typed folder name and the progress of creating it. A snapshotFlow mirrors the text
 * field into folderName, and createFolder sends the trimmed name to the cells scope, setting
 * Creating at once and then Created or Failed from the Either result.
 */
package com.dorrotra.android.feature.cells.ui.createfolder

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.kalium.cells.CellsScope
import com.dorrotra.kalium.common.functional.Either
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** Creates a folder of the name the user types on the account's Cells server. */
@HiltViewModel
class CreateFolderViewModel @Inject constructor(
    private val cellsScope: CellsScope
) : ViewModel() {
    val folderNameTextState = TextFieldState()
    var folderName by mutableStateOf("")
        private set
    var state by mutableStateOf(CreateFolderState.Editing)
        private set

    init {
        // snapshotFlow emits whenever the field's text changes, so folderName follows typing
        // without a callback from the UI.
        viewModelScope.launch { snapshotFlow { folderNameTextState.text.toString() }.collect(::onFolderNameChanged) }
    }

    private fun onFolderNameChanged(name: String) {
        folderName = name
        // Typing after a failure returns to Editing so the error goes away; other states are left
        // as they are.
        if (state == CreateFolderState.Failed) state = CreateFolderState.Editing
    }

    fun createFolder() {
        state = CreateFolderState.Creating
        viewModelScope.launch {
            // The name is trimmed first, so " docs " is sent as "docs".
            state = when (cellsScope.createFolder(null, folderName.trim())) {
                is Either.Right -> CreateFolderState.Created
                is Either.Left -> CreateFolderState.Failed
            }
        }
    }
}

/**
 * Editing, then Creating, then Created or Failed; Failed goes back to Editing on the next name
 * change.
 */
enum class CreateFolderState { Editing, Creating, Created, Failed }
