/*
 * Declares an injectable class that receives observers of conversation members, conversation
 * details and the self user through its constructor.
 */
package com.dorrotra.android.ui.home.conversations.details.participants.usecase

import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationDetailsUseCase
import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationMembersUseCase
import com.dorrotra.kalium.logic.feature.user.ObserveSelfUserUseCase
import javax.inject.Inject

class ObserveConversationRoleForUserUseCase @Inject constructor(
    private val observeConversationMembersUseCase: ObserveConversationMembersUseCase,
    private val observeConversationDetailsUseCase: ObserveConversationDetailsUseCase,
    private val observeSelfUserUseCase: ObserveSelfUserUseCase
)
