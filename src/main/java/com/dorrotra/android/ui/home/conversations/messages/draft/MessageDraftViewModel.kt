/*
 * Hilt builds this view model with the screen's SavedStateHandle, a use case that reads a message
 * draft and one that gets a conversation's quoted message. It keeps them in private fields and
 * declares no other members.
 */
package com.dorrotra.android.ui.home.conversations.messages.draft

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.android.ui.home.conversations.usecase.GetQuoteMessageForConversationUseCase
import com.dorrotra.kalium.logic.feature.message.draft.GetMessageDraftUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MessageDraftViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getMessageDraftUseCase: GetMessageDraftUseCase,
    private val getQuoteMessageForConversationUseCase: GetQuoteMessageForConversationUseCase
) : ViewModel()
