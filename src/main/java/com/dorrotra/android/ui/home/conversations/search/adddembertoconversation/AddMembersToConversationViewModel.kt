/*
 * Keeps the set of users picked for adding. On request, it adds them all to the conversation named
 * in the navigation arguments, in one call on the IO dispatcher. The outcome goes into two Compose
 * flags that the screen reads.
 */
package com.dorrotra.android.ui.home.conversations.search.adddembertoconversation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.feature.conversation.AddMemberToConversationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.dorrotra.android.ui.navArgs
import com.dorrotra.android.ui.home.conversations.search.AddMembersSearchNavArgs
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.id.QualifiedID
import kotlinx.coroutines.withContext

/** Adds the users picked to a group. */
@HiltViewModel
class AddMembersToConversationViewModel @Inject constructor(
    private val addMemberToConversation: AddMemberToConversationUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Read once from the navigation arguments, when the view model is built.
     */
    private val conversationId: QualifiedID = savedStateHandle.navArgs<AddMembersSearchNavArgs>().conversationId

    /** The users picked so far. */
    var selected by mutableStateOf<Set<QualifiedID>>(emptySet())
        private set

    /** Set once they are added: the screen goes back. */
    var added by mutableStateOf(false)
        private set
    /**
     * Set when the add call returns a failure.
     */
    var failed by mutableStateOf(false)
        private set

    fun toggle(userId: QualifiedID) {
        // Tapping a picked id removes it, and tapping any other id adds it. The set holds each
        // user once.
        selected = if (userId in selected) selected - userId else selected + userId
    }

    /**
     * The whole selection is sent as one list, in the set's iteration order.
     */
    fun addMembersToConversation() = viewModelScope.launch {
        val result = withContext(dispatcherProvider.io()) { addMemberToConversation(conversationId, selected.toList()) }
        // After each call exactly one of failed and added is true. A retry that succeeds clears
        // failed.
        failed = result is Either.Left
        added = result is Either.Right
    }
}
