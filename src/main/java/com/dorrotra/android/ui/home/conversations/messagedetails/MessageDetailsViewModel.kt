/*
 * Keeps the reactions and read receipts of the message named in the navigation arguments as
 * Compose state. On creation, it starts one collector per use-case flow in the view model scope.
 * Each collector replaces its whole data object on every emission, so the screen always draws the
 * latest grouping.
 */
package com.dorrotra.android.ui.home.conversations.messagedetails

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.ui.destinations.MessageDetailsScreenDestination
import com.dorrotra.android.ui.home.conversations.messagedetails.model.MessageDetailsReactionsData
import com.dorrotra.android.ui.home.conversations.messagedetails.model.MessageDetailsReadReceiptsData
import com.dorrotra.android.ui.home.conversations.messagedetails.usecase.ObserveReactionsForMessageUseCase
import com.dorrotra.android.ui.home.conversations.messagedetails.usecase.ObserveReceiptsForMessageUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The reactions and read receipts of one message. */
@HiltViewModel
class MessageDetailsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val observeReactionsForMessage: ObserveReactionsForMessageUseCase,
    private val observeReceiptsForMessage: ObserveReceiptsForMessageUseCase
) : ViewModel() {
    /**
     * Public because the screen reads isSelfMessage from it to decide whether the receipts tab
     * exists.
     */
    val navArgs: MessageDetailsNavArgs = MessageDetailsScreenDestination.argsFrom(savedStateHandle)

    /**
     * Both start as empty data, so the screen shows its empty texts until the first emission
     * arrives.
     */
    var reactionsData by mutableStateOf(MessageDetailsReactionsData())
        private set
    var readReceiptsData by mutableStateOf(MessageDetailsReadReceiptsData())
        private set

    init {
        viewModelScope.launch { observeReactionsForMessage(navArgs.conversationId, navArgs.messageId).collect { reactionsData = it } }
        viewModelScope.launch { observeReceiptsForMessage(navArgs.conversationId, navArgs.messageId).collect { readReceiptsData = it } }
    }
}
