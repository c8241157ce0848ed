package com.dorrotra.android.ui.home.conversations.typing

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.ui.destinations.ConversationScreenDestination
import com.dorrotra.android.ui.home.conversations.usecase.ObserveUsersTypingInConversationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** Who is typing in the open conversation, for the line above the composer. */
@HiltViewModel
class TypingIndicatorViewModelImpl @Inject constructor(
    private val observeUsersTypingInConversation: ObserveUsersTypingInConversationUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /** The names of those typing, none when nobody is. */
    val usersTyping: StateFlow<List<String>> =
        observeUsersTypingInConversation(ConversationScreenDestination.argsFrom(savedStateHandle).conversationId)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())
}
