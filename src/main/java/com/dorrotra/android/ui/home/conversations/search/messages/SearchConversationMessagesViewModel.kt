/*
 * Holds the text field state of the message search and the messages found. In init, every change
 * of the field's text becomes a new search flow, and the previous one is dropped. Each list that
 * flow emits is stored in Compose state for the screen.
 */
package com.dorrotra.android.ui.home.conversations.search.messages

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.ui.destinations.SearchConversationMessagesScreenDestination
import com.dorrotra.android.ui.home.conversations.model.UIMessage
import com.dorrotra.android.ui.home.conversations.usecase.GetConversationMessagesFromSearchUseCase
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

/** The messages of the conversation that contain the text typed so far. */
@HiltViewModel
class SearchConversationMessagesViewModel @Inject constructor(
    private val getSearchMessagesForConversation: GetConversationMessagesFromSearchUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Read once from the destination's arguments. The screen also uses it to open the conversation
     * at a found message.
     */
    val conversationId = SearchConversationMessagesScreenDestination.argsFrom(savedStateHandle).conversationId
    /**
     * The text field edits this state directly. This class only reads it, through snapshotFlow.
     */
    val searchQuery = TextFieldState()

    /**
     * Only the collector in init writes this list, and only with whole replacements.
     */
    var foundMessages by mutableStateOf<List<UIMessage.Regular>>(emptyList())
        private set

    init {
        viewModelScope.launch {
            // flatMapLatest cancels the search for an older text as soon as the text changes, so
            // only results for the current text arrive. A blank text yields an empty list from the
            // use case.
            @OptIn(ExperimentalCoroutinesApi::class)
            snapshotFlow { searchQuery.text.toString() }
                .flatMapLatest { getSearchMessagesForConversation(it, conversationId) }
                .collect { foundMessages = it }
        }
    }
}
