package com.dorrotra.kalium.logic.feature.message

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.getOrElse
import com.dorrotra.kalium.logic.data.id.CurrentClientIdProvider
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.message.Message
import com.dorrotra.kalium.logic.data.message.MessageContent
import com.dorrotra.kalium.logic.data.message.MessageRepository
import com.dorrotra.kalium.logic.data.message.MessageTarget
import java.util.UUID
import kotlinx.datetime.Clock

/**
 * The self user's messages on their way out: a regular one is stored as pending first, then sent
 * and marked sent (or failed); a signaling one is only sent.
 */
internal class OutgoingMessages(
    private val selfUserId: QualifiedID,
    private val currentClientIdProvider: CurrentClientIdProvider,
    private val messageRepository: MessageRepository,
    private val messageSender: MessageSender
) {
    suspend fun send(conversationId: QualifiedID, content: MessageContent.Regular, id: String = UUID.randomUUID().toString()): Either<CoreFailure, Unit> {
        val clientId = currentClientIdProvider().getOrElse { return Either.Left(it) }
        val message = Message.Regular(
            id, content, conversationId, Clock.System.now(), selfUserId, clientId, Message.Status.Pending,
            Message.Visibility.VISIBLE, isSelfMessage = true, expirationData = null
        )
        messageRepository.persistMessage(message).getOrElse { return Either.Left(it) }
        return when (val sent = messageSender.sendMessage(message)) {
            is Either.Left -> sent.also { messageRepository.updateMessageStatus(Message.Status.Failed, conversationId, id) }
            is Either.Right -> messageRepository.updateMessageStatus(Message.Status.Sent, conversationId, id)
        }
    }

    suspend fun signal(
        conversationId: QualifiedID, content: MessageContent.Signaling, target: MessageTarget = MessageTarget.Conversation()
    ): Either<CoreFailure, Unit> {
        val clientId = currentClientIdProvider().getOrElse { return Either.Left(it) }
        return messageSender.sendMessage(
            Message.Signaling(
                UUID.randomUUID().toString(), content, conversationId, Clock.System.now(), selfUserId, clientId,
                Message.Status.Pending, isSelfMessage = true
            ),
            target
        )
    }
}
