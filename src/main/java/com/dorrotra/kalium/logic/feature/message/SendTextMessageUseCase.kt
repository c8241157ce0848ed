/*
 * Sends text through OutgoingMessages, which stores it as pending before sending it.
 */
package com.dorrotra.kalium.logic.feature.message

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.message.MessageContent

/** Sends a text to the conversation, maybe as a reply to [quotedMessageId]. */
class SendTextMessageUseCase internal constructor(private val outgoingMessages: OutgoingMessages) {
    /**
     * A null quotedMessageId sends a plain text. The message id is send's random UUID default.
     */
    suspend operator fun invoke(conversationId: QualifiedID, text: String, quotedMessageId: String? = null): Either<CoreFailure, Unit> =
        outgoingMessages.send(conversationId, MessageContent.Text(text, quotedMessageId))
}
