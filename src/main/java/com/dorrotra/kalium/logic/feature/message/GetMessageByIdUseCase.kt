/*
 * Looks up a message and folds the repository's Either into a sealed Result, so callers branch on
 * Success or Failure instead of on Either.
 */
package com.dorrotra.kalium.logic.feature.message

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.fold
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.message.Message
import com.dorrotra.kalium.logic.data.message.MessageRepository

/** One message of the conversation. */
class GetMessageByIdUseCase internal constructor(private val messageRepository: MessageRepository) {
    suspend operator fun invoke(conversationId: QualifiedID, messageId: String): Result =
        messageRepository.getMessageById(conversationId, messageId).fold({ Result.Failure(it) }, { Result.Success(it) })

    /**
     * There are exactly two cases: Success carries the message, and Failure carries the
     * repository's CoreFailure.
     */
    sealed interface Result {
        data class Success(val message: Message) : Result
        data class Failure(val cause: CoreFailure) : Result
    }
}
