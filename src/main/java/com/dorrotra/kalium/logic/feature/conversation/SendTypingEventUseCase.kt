package com.dorrotra.kalium.logic.feature.conversation

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.conversation.toApi
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.symmetric.wrapApiRequest
import com.dorrotra.kalium.logic.feature.user.typingIndicator.ObserveTypingIndicatorEnabledUseCase
import com.dorrotra.kalium.network.api.authenticated.conversation.ConversationApi
import kotlinx.coroutines.flow.first

/**
 * Tells the conversation's other members, through the backend, that the user started ([isTyping])
 * or stopped typing; nothing while the account's typing indicator is off.
 */
class SendTypingEventUseCase internal constructor(
    private val conversationApi: ConversationApi,
    private val observeTypingIndicatorEnabled: ObserveTypingIndicatorEnabledUseCase
) {
    suspend operator fun invoke(conversationId: QualifiedID, isTyping: Boolean): Either<CoreFailure, Unit> =
        if (!observeTypingIndicatorEnabled().first()) Either.Right(Unit)
        else wrapApiRequest { conversationApi.sendTypingStatus(conversationId.toApi(), isTyping) }
}
