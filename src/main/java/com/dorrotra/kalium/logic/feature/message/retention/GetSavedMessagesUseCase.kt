package com.dorrotra.kalium.logic.feature.message.retention

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.message.Message

/**
 * Use case to retrieve saved messages for a conversation.
 * Saved messages are regular messages that have retention set to "infinite" (permanent retention).
 */
interface GetSavedMessagesUseCase {
    /**
     * Get saved messages for a given conversation.
     * Saved messages are messages whose expiration is at or above [MessageRetentionConstants.SAVED_MESSAGE_THRESHOLD_MS].
     * 
     * @param conversationId The conversation ID
     * @param limit Maximum number of messages to return (default 1000)
     * @param offset Number of messages to skip for pagination (default 0)
     * @return Either an error or a list of saved messages
     */
    suspend fun getSavedMessagesByConversationId(
        conversationId: QualifiedID,
        limit: Int = 1000,
        offset: Int = 0
    ): Either<CoreFailure, List<Message>>
}
