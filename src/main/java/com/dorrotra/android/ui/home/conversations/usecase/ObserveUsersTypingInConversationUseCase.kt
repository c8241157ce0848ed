package com.dorrotra.android.ui.home.conversations.usecase

import com.dorrotra.android.mapper.UIParticipantMapper
import com.dorrotra.kalium.logic.feature.conversation.ObserveUsersTypingUseCase
import javax.inject.Inject

class ObserveUsersTypingInConversationUseCase @Inject constructor(
    private val observeUsersTyping: ObserveUsersTypingUseCase,
    private val uiParticipantMapper: UIParticipantMapper
)
