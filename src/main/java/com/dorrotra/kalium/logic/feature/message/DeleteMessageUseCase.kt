/*
 * Deletes a message either for everyone or for the self user alone. Both paths look up the
 * message, send a signal, and change the local copy only when the signal succeeded. For everyone,
 * the message is marked deleted; for self, it is removed. A failed lookup or send is returned
 * unchanged.
 */
package com.dorrotra.kalium.logic.feature.message

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.flatMap
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.message.MessageContent
import com.dorrotra.kalium.logic.data.message.MessageRepository
import com.dorrotra.kalium.logic.data.message.MessageTarget

/**
 * Deletes a message for everyone (only one's own: the members are told, and it stays as deleted)
 * or for the self user alone (its other clients are told, and it is removed).
 */
class DeleteMessageUseCase internal constructor(
    private val selfUserId: QualifiedID,
    private val messageRepository: MessageRepository,
    private val outgoingMessages: OutgoingMessages
) {
    suspend operator fun invoke(conversationId: QualifiedID, messageId: String, deleteForEveryone: Boolean): Either<CoreFailure, Unit> =
        messageRepository.getMessageById(conversationId, messageId).flatMap { message ->
            if (deleteForEveryone) {
                if (message.senderUserId != selfUserId) {
                    // This return leaves invoke itself, so a message from someone else sends
                    // nothing and changes nothing.
                    return Either.Left(CoreFailure.Unknown(IllegalArgumentException("only own messages can be deleted for everyone")))
                }
                outgoingMessages.signal(conversationId, MessageContent.DeleteMessage(messageId))
                    .flatMap { messageRepository.markMessageAsDeleted(messageId, conversationId) }
            } else {
                // The signal targets only the self user, so just its own clients learn of the
                // removal.
                outgoingMessages.signal(conversationId, MessageContent.DeleteForMe(messageId, conversationId), MessageTarget.Users(listOf(selfUserId)))
                    .flatMap { messageRepository.deleteMessage(messageId, conversationId) }
            }
        }
}
