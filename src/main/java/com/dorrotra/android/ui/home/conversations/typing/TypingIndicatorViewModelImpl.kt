package com.dorrotra.android.ui.home.conversations.typing

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.android.ui.home.conversations.usecase.ObserveUsersTypingInConversationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TypingIndicatorViewModelImpl @Inject constructor(
    private val observeUsersTypingInConversation: ObserveUsersTypingInConversationUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel()
