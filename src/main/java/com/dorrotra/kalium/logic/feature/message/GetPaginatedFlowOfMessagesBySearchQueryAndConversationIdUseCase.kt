/*
 * Forwards a search to the repository's flow, reordering the arguments to conversation, query and
 * size. Callers that omit pageSize pass 100.
 */
package com.dorrotra.kalium.logic.feature.message

import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.message.Message
import com.dorrotra.kalium.logic.data.message.MessageRepository
import kotlinx.coroutines.flow.Flow

/** The conversation's text messages that contain [searchQuery], newest first. */
class GetPaginatedFlowOfMessagesBySearchQueryAndConversationIdUseCase internal constructor(private val messageRepository: MessageRepository) {
    operator fun invoke(searchQuery: String, conversationId: QualifiedID, pageSize: Int = 100): Flow<List<Message.Regular>> =
        messageRepository.observeMessagesBySearchQuery(conversationId, searchQuery, pageSize)
}
