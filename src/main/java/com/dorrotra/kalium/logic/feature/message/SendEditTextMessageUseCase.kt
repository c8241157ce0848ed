/*
 * Edits a text message in two steps: it updates the stored text with the current time, then
 * signals TextEdited to the conversation.
 */
package com.dorrotra.kalium.logic.feature.message

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.flatMap
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.message.Message
import com.dorrotra.kalium.logic.data.message.MessageContent
import com.dorrotra.kalium.logic.data.message.MessageRepository
import kotlinx.datetime.Clock

/** Replaces the text of one of the self user's text messages, here and for the other members. */
class SendEditTextMessageUseCase internal constructor(
    private val messageRepository: MessageRepository,
    private val outgoingMessages: OutgoingMessages
) {
    /**
     * The lookup, check, update and signal run in order, and the first Left stops the chain, so a
     * failed update never sends the edit.
     */
    suspend operator fun invoke(conversationId: QualifiedID, originalMessageId: String, text: String): Either<CoreFailure, Unit> =
        messageRepository.getMessageById(conversationId, originalMessageId).flatMap { original ->
            if (original !is Message.Regular || !original.isSelfMessage || original.content !is MessageContent.Text) {
                // Rejects messages that are not regular, not the self user's own, or not text. The
                // return skips both later steps.
                return Either.Left(CoreFailure.Unknown(IllegalArgumentException("only own text messages can be edited")))
            }
            messageRepository.updateTextMessage(conversationId, originalMessageId, text, Clock.System.now())
        }.flatMap { outgoingMessages.signal(conversationId, MessageContent.TextEdited(originalMessageId, text)) }
}
