/*
 * A Hilt ViewModel holding the saved-state handle and use cases that observe a conversation's
 * members by type, observe its details and report the conversation as open. It declares nothing
 * beyond these private constructor properties.
 */
package com.dorrotra.android.ui.home.conversations.banner

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.android.ui.home.conversations.banner.usecase.ObserveConversationMembersByTypesUseCase
import com.dorrotra.kalium.logic.feature.conversation.NotifyConversationIsOpenUseCase
import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationDetailsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ConversationBannerViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val observeConversationMembersByTypes: ObserveConversationMembersByTypesUseCase,
    private val observeConversationDetails: ObserveConversationDetailsUseCase,
    private val notifyConversationIsOpen: NotifyConversationIsOpenUseCase
) : ViewModel()
