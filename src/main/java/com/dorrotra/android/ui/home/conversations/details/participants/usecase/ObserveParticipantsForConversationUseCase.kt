package com.dorrotra.android.ui.home.conversations.details.participants.usecase

import com.dorrotra.android.mapper.UIParticipantMapper
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationMembersUseCase
import com.dorrotra.kalium.logic.feature.e2ei.usecase.GetMembersE2EICertificateStatusesUseCase
import javax.inject.Inject

class ObserveParticipantsForConversationUseCase @Inject constructor(
    private val observeConversationMembers: ObserveConversationMembersUseCase,
    private val getMembersE2EICertificateStatuses: GetMembersE2EICertificateStatusesUseCase,
    private val uiParticipantMapper: UIParticipantMapper,
    private val dispatchers: DispatcherProvider
)
