package com.dorrotra.android.ui.home.conversations.details.editselfdeletingmessages

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.android.ui.home.conversations.details.participants.usecase.ObserveParticipantsForConversationUseCase
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationDetailsUseCase
import com.dorrotra.kalium.logic.feature.conversation.messagetimer.UpdateMessageTimerUseCase
import com.dorrotra.kalium.logic.feature.selfDeletingMessages.ObserveSelfDeletionTimerSettingsForConversationUseCase
import com.dorrotra.kalium.logic.feature.user.ObserveSelfUserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EditSelfDeletingMessagesViewModel @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val observeConversationMembersProvider: ObserveParticipantsForConversationUseCase,
    private val observeSelfDeletionTimerSettingsForConversationProvider: ObserveSelfDeletionTimerSettingsForConversationUseCase,
    private val updateMessageTimerProvider: UpdateMessageTimerUseCase,
    private val selfUserProvider: ObserveSelfUserUseCase,
    private val conversationDetailsProvider: ObserveConversationDetailsUseCase,
    private val savedStateHandleProvider: SavedStateHandle
) : ViewModel()
