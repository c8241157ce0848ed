package com.dorrotra.android.ui.userprofile.service

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.android.ui.home.conversations.details.participants.usecase.ObserveConversationRoleForUserUseCase
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.conversation.AddServiceToConversationUseCase
import com.dorrotra.kalium.logic.feature.conversation.RemoveMemberFromConversationUseCase
import com.dorrotra.kalium.logic.feature.service.GetServiceByIdUseCase
import com.dorrotra.kalium.logic.feature.service.ObserveIsServiceMemberUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ServiceDetailsViewModel @Inject constructor(
    private val dispatchers: DispatcherProvider,
    private val selfUserId: QualifiedID,
    private val getServiceById: GetServiceByIdUseCase,
    private val observeIsServiceMember: ObserveIsServiceMemberUseCase,
    private val observeConversationRoleForUser: ObserveConversationRoleForUserUseCase,
    private val removeMemberFromConversation: RemoveMemberFromConversationUseCase,
    private val addMemberToConversation: AddServiceToConversationUseCase,
    private val serviceDetailsMapper: ServiceDetailsMapper,
    private val savedStateHandle: SavedStateHandle
) : ViewModel()
