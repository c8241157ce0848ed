package com.dorrotra.android.ui.home.conversations.details.metadata

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationDetailsUseCase
import com.dorrotra.kalium.logic.feature.conversation.RenameConversationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EditConversationMetadataViewModel @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val observeConversationDetailsProvider: ObserveConversationDetailsUseCase,
    private val renameConversationProvider: RenameConversationUseCase,
    private val savedStateHandleProvider: SavedStateHandle
) : ViewModel()
