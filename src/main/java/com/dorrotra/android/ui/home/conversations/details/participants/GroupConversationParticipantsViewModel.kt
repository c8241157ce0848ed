package com.dorrotra.android.ui.home.conversations.details.participants

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.android.ui.home.conversations.details.participants.usecase.ObserveParticipantsForConversationUseCase
import com.dorrotra.kalium.logic.feature.publicuser.RefreshUsersWithoutMetadataUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GroupConversationParticipantsViewModel @Inject constructor(
    private val savedStateHandleProvider: SavedStateHandle,
    private val observeConversationMembersProvider: ObserveParticipantsForConversationUseCase,
    private val refreshUsersWithoutMetadataProvider: RefreshUsersWithoutMetadataUseCase
) : ViewModel()
