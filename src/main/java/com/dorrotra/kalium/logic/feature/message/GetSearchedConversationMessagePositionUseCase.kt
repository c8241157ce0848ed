package com.dorrotra.kalium.logic.feature.message

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.fold
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.message.MessageRepository

/** Where a message stands in the conversation: 0 for the newest, 1 for the one before, and so on. */
class GetSearchedConversationMessagePositionUseCase internal constructor(private val messageRepository: MessageRepository) {
    suspend operator fun invoke(conversationId: QualifiedID, messageId: String): Result =
        messageRepository.getSearchedMessagePosition(conversationId, messageId)
            .fold({ Result.Failure(it) }, { Result.Success((it - 1).coerceAtLeast(0)) })

    sealed interface Result {
        data class Success(val position: Int) : Result
        data class Failure(val cause: CoreFailure) : Result
    }
}
