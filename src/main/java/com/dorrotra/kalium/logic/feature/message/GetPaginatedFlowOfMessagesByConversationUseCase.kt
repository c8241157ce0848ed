package com.dorrotra.kalium.logic.feature.message

import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.message.Message
import com.dorrotra.kalium.logic.data.message.MessageRepository
import kotlinx.coroutines.flow.Flow

/** The conversation's [pageSize] newest shown (or deleted) messages, newest first; a larger size is the next page. */
class GetPaginatedFlowOfMessagesByConversationUseCase internal constructor(private val messageRepository: MessageRepository) {
    operator fun invoke(conversationId: QualifiedID, pageSize: Int): Flow<List<Message.Regular>> =
        messageRepository.observeMessagesByConversation(conversationId, pageSize, listOf(Message.Visibility.VISIBLE, Message.Visibility.DELETED))
}
