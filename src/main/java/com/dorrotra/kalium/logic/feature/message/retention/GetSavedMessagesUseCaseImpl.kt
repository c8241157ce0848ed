package com.dorrotra.kalium.logic.feature.message.retention

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.message.Message
import com.dorrotra.kalium.logic.data.message.MessageRepository
import kotlinx.coroutines.flow.first

class GetSavedMessagesUseCaseImpl(
    private val messageRepository: MessageRepository
) : GetSavedMessagesUseCase {

    override suspend fun getSavedMessagesByConversationId(
        conversationId: QualifiedID,
        limit: Int,
        offset: Int
    ): Either<CoreFailure, List<Message>> {
        // Query messages from database that have saved status (expireAfter >= SAVED_MESSAGE_THRESHOLD_MS)
        // with any visibility
        val visibilities = Message.Visibility.entries
        // Every visibility value is passed, so the query does not filter on visibility; only the
        // saved threshold narrows rows. Twice the limit is requested because non-Regular rows are
        // dropped below.
        val messagesFlow = messageRepository.getSavedMessagesByConversationIdAndVisibility(
            conversationId = conversationId,
            limit = limit * 2, // Fetch extra to account for filtering
            offset = offset,
            savedThresholdMs = MessageRetentionConstants.SAVED_MESSAGE_THRESHOLD_MS,
            visibility = visibilities
        )
        
        // Only the first emission is read, giving a one-time snapshot. Example: limit 10 fetches
        // up to 20 rows; if 15 are Regular, 10 are returned.
        val result = messagesFlow.first()
        // Additional filtering: ensure message type is Message.Regular
        val filteredMessages = result.filterIsInstance<Message.Regular>()
        
        // Return filtered results with limit
        return Either.Right(filteredMessages.take(limit))
    }
}
