/*
 * Edits a group's name. On creation it fills a text field state once with the conversation's
 * current name. saveName trims the text, sends it to the rename use case on the IO dispatcher, and
 * sets failed or saved from the Either result; the screen leaves once saved is set.
 */
package com.dorrotra.android.ui.home.conversations.details.metadata

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationDetailsUseCase
import com.dorrotra.kalium.logic.feature.conversation.RenameConversationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.ui.navArgs
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.id.QualifiedID
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Renames a group. */
@HiltViewModel
class EditConversationMetadataViewModel @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val observeConversationDetailsProvider: ObserveConversationDetailsUseCase,
    private val renameConversationProvider: RenameConversationUseCase,
    private val savedStateHandleProvider: SavedStateHandle
) : ViewModel() {
    /**
     * Taken once from the navigation arguments; both the initial load and the rename use it.
     */
    private val conversationId: QualifiedID = savedStateHandleProvider.navArgs<EditConversationNameNavArgs>().conversationId

    /**
     * The text the field edits. init fills it, and saveName reads it.
     */
    val nameState = TextFieldState()

    /** Set once the new name is saved: the screen goes back. */
    var saved by mutableStateOf(false)
        private set
    /**
     * True after the rename returned Either.Left; a later successful rename sets it back to false.
     */
    var failed by mutableStateOf(false)
        private set

    init {
        viewModelScope.launch {
            // filterNotNull skips null emissions, so first() waits for real details; a null name
            // leaves the field empty. The cursor is placed after the loaded text.
            observeConversationDetailsProvider(conversationId).filterNotNull().first().name?.let { nameState.setTextAndPlaceCursorAtEnd(it) }
        }
    }

    fun saveName() = viewModelScope.launch {
        val name = nameState.text.toString().trim()
        // "  Team  " is sent as "Team", while text of only spaces trims to "" and returns here
        // without a call, leaving both flags unchanged.
        if (name.isEmpty()) return@launch
        // Either.Left sets failed, and Either.Right sets saved, which makes the screen navigate
        // back.
        val result = withContext(dispatcherProvider.io()) { renameConversationProvider(conversationId, name) }
        failed = result is Either.Left
        saved = result is Either.Right
    }
}
