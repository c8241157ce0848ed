/*
 * Applies one received edit by looking up the edited message and comparing the two senders before
 * rewriting its text.
 */
package com.dorrotra.kalium.logic.sync.receiver.handler

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.flatMap
import com.dorrotra.kalium.logic.data.message.Message
import com.dorrotra.kalium.logic.data.message.MessageContent
import com.dorrotra.kalium.logic.data.message.MessageRepository

/** An edit replaces the text of the edited message when the same user sent both; others' edits are ignored. */
internal class MessageTextEditHandlerImpl(private val messageRepository: MessageRepository) : MessageTextEditHandler {
    /**
     * A failed lookup, such as an edit for a message that was never stored, is returned as it is.
     * A sender mismatch is a success that changes nothing. The edit message's own date becomes the
     * edit time.
     */
    override suspend fun handle(message: Message.Signaling, messageContent: MessageContent.TextEdited): Either<CoreFailure, Unit> =
        messageRepository.getMessageById(message.conversationId, messageContent.editMessageId).flatMap { edited ->
            if (edited.senderUserId != message.senderUserId) Either.Right(Unit)
            else messageRepository.updateTextMessage(message.conversationId, messageContent.editMessageId, messageContent.newContent, message.date)
        }
}
