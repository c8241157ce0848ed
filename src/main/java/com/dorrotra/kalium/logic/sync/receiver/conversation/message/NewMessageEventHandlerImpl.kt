/*
 * Takes each new Proteus event through the unpacker, which decrypts it and calls back into handle
 * with the readable content. handle then stores that content according to its kind. handle first
 * records the sender's client, then picks one branch by content type and turns every branch's
 * failure into a logged warning rather than a returned error. Deletions and receipts look up their
 * target message through ifSentBy and act only when its sender matches. MLS events are only
 * logged.
 */
package com.dorrotra.kalium.logic.sync.receiver.conversation.message

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.error.wrapStorageRequest
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.onFailure
import com.dorrotra.kalium.common.functional.flatMap
import com.dorrotra.kalium.common.functional.map
import com.dorrotra.kalium.common.logger.kaliumLogger
import com.dorrotra.kalium.logic.data.event.Event
import com.dorrotra.kalium.logic.data.event.EventDeliveryInfo
import com.dorrotra.kalium.logic.data.id.ClientId
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.message.Message
import com.dorrotra.kalium.logic.data.message.MessageContent
import com.dorrotra.kalium.logic.data.message.MessageRepository
import com.dorrotra.kalium.logic.data.message.PersistReactionUseCase
import com.dorrotra.kalium.logic.data.message.receipt.ReceiptType
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.feature.message.plain.HybridDeliverReceiptSender
import com.dorrotra.kalium.persistence.UserDatabase
import com.dorrotra.kalium.persistence.dao.message.MessageEntity
import com.dorrotra.kalium.persistence.db.QualifiedIDAdapter
import com.dorrotra.kalium.persistence.dao.receipt.ReceiptTypeEntity
import com.dorrotra.kalium.logic.sync.receiver.handler.MessageRetentionHandler
import com.dorrotra.kalium.logic.sync.receiver.handler.MessageTextEditHandler
import kotlin.time.Duration.Companion.milliseconds

/**
 * Stores what a received Proteus message carries: a text or an asset becomes a message of the
 * conversation; a reaction replaces the sender's emojis on its message (the bookmark goes to the
 * retention handler); an edit or a deletion applies to a message of the same sender; a receipt marks
 * the account's own messages delivered (unless already read) or read, and is kept for the message's
 * details. Another user's message counts as unread and is answered with a delivered receipt; the
 * sender's client is kept as one of its user's.
 */
internal class NewMessageEventHandlerImpl(
    private val proteusMessageUnpacker: ProteusMessageUnpacker,
    private val selfUserId: QualifiedID,
    private val messageRepository: MessageRepository,
    private val persistReaction: PersistReactionUseCase,
    private val messageRetentionHandler: MessageRetentionHandler,
    private val messageTextEditHandler: MessageTextEditHandler,
    /** Hands a call's signalling and in-call emojis to the calls: conversation, sender, sender's client. */
    private val callingMessageHandler: suspend (QualifiedID, QualifiedID, ClientId, MessageContent.Signaling) -> Unit,
    private val hybridDeliverReceiptSender: HybridDeliverReceiptSender,
    private val database: UserDatabase
) : NewMessageEventHandler {

    /**
     * Decoding and decrypting failures are logged here. Storing failures are already logged inside
     * handle, whose result the unpacker wraps and returns.
     */
    override suspend fun handleNewProteusMessage(event: Event.Conversation.NewMessage, deliveryInfo: EventDeliveryInfo) {
        proteusMessageUnpacker.unpackProteusMessage(event) { handle(it) }
            .onFailure { kaliumLogger.w("the message of event ${event.id} could not be read: $it") }
    }

    override suspend fun handleNewMLSMessage(event: Event.Conversation.NewMLSMessage, deliveryInfo: EventDeliveryInfo) {
        // The event is only logged: nothing from it is stored or acknowledged.
        kaliumLogger.w("event ${event.id}: this client reads no MLS messages")
    }

    /**
     * The sender's client is recorded before the content is looked at, so even content that later
     * fails to store leaves the client known.
     */
    private suspend fun handle(message: MessageUnpackResult.ApplicationMessage) {
        // The message's uid serves as the stored message id, the unread event's id and the id the
        // delivered receipt names.
        val id = message.content.messageUid
        val sender = message.senderUserId
        keepClient(sender, message.senderClientId)
        // Each branch yields an Either. Branches whose work returns no Either, such as retention
        // reactions and calling content, are wrapped as Right, so the warning at the end covers
        // every branch in one place. An expiry of 30000 ms becomes ExpirationData of 30 seconds.
        val result = when (val content = message.content.messageContent) {
            is MessageContent.Regular -> messageRepository.persistMessage(
                Message.Regular(
                    id, content, message.conversationId, message.instant, sender, message.senderClientId, Message.Status.Sent,
                    Message.Visibility.VISIBLE, sender == selfUserId, message.content.expiresAfterMillis?.let { Message.ExpirationData(it.milliseconds) },
                    expectsReadConfirmation = message.content.expectsReadConfirmation
                )
            ).map {
                // Runs only after the message was stored. A message from the account's own user,
                // even one sent from another of its clients, is neither counted unread nor
                // answered with a delivered receipt.
                if (sender != selfUserId) {
                    // Marks the message unread in its conversation, at the message's own time.
                    database.unreadEventsQueries.insertEvent(id, UNREAD_MESSAGE, message.conversationId.toDao(), message.instant)
                    // A failed receipt is only logged; the stored message and its unread event
                    // stay.
                    hybridDeliverReceiptSender.deliver(message.conversationId, listOf(id))
                        .onFailure { kaliumLogger.w("no delivered receipt for message $id: $it") }
                }
            }

            is MessageContent.Reaction ->
                if (messageRetentionHandler.isRetentionReaction(content)) {
                    // The retention handler returns no Either, so its outcome is always reported
                    // as success here.
                    Either.Right(messageRetentionHandler.handleRetentionReaction(content, message.conversationId, sender, message.instant))
                } else persistReaction(content, message.conversationId, sender, message.instant)

            is MessageContent.TextEdited -> messageTextEditHandler.handle(
                Message.Signaling(id, content, message.conversationId, message.instant, sender, message.senderClientId, Message.Status.Sent, sender == selfUserId),
                content
            )

            is MessageContent.DeleteMessage -> ifSentBy(sender, message, content.messageId) {
                // Runs only when the original message's sender is the one sending the deletion;
                // another user's deletion is ignored and counted as success. The message is marked
                // deleted rather than removed.
                messageRepository.markMessageAsDeleted(content.messageId, message.conversationId)
            }

            is MessageContent.DeleteForMe -> if (sender == selfUserId) messageRepository.deleteMessage(content.messageId, content.conversationId) else Either.Right(Unit)

            is MessageContent.Calling, is MessageContent.InCallEmoji -> Either.Right(callingMessageHandler(message.conversationId, sender, message.senderClientId, content))

            is MessageContent.Receipt -> {
                // Each id is handled on its own: a missing message or a failed write is logged for
                // that id and the rest still run. Only messages the account's own user sent are
                // touched.
                content.messageIds.forEach { messageId ->
                    ifSentBy(selfUserId, message, messageId) {
                        // The receipt row is written first; the message status changes only once
                        // that row is stored.
                        wrapStorageRequest {
                            // Conversation and sender are stored in their encoded text form, the
                            // type by its enum name, and the time as ISO-8601 text.
                            database.receiptsQueries.insertReceipt(
                                messageId, QualifiedIDAdapter.encode(message.conversationId.toDao()), QualifiedIDAdapter.encode(sender.toDao()),
                                if (content.type == ReceiptType.READ) ReceiptTypeEntity.READ.name else ReceiptTypeEntity.DELIVERY.name, message.instant.toString()
                            )
                        }.flatMap {
                            // A read receipt sets the message to Read outright.
                            if (content.type == ReceiptType.READ) messageRepository.updateMessageStatus(Message.Status.Read, message.conversationId, messageId)
                            else wrapStorageRequest {
                                // A delivery receipt sets DELIVERED only where the status is not
                                // already READ, so a delivered receipt that arrives after a read
                                // one does not step the message back.
                                database.messagesQueries.updateMessagesStatusToDeliveredIfNotRead(
                                    MessageEntity.Status.DELIVERED, listOf(messageId), message.conversationId.toDao(), MessageEntity.Status.READ
                                )
                            }
                        }
                    }.onFailure { kaliumLogger.w("the receipt for message $messageId could not be stored: $it") }
                }
                // Per-id failures were logged above, so the receipt as a whole counts as handled.
                Either.Right(Unit)
            }
        }
        // The single place where a branch's failure surfaces: the message is dropped with a
        // warning, not retried.
        result.onFailure { kaliumLogger.w("message $id could not be stored: $it") }
    }

    /** Keeps the sender's [client] as one of [user]'s, unless it is known: what the account sends reaches it too. */
    private fun keepClient(user: QualifiedID, client: ClientId) = wrapStorageRequest {
        // Looking the client up first means repeated messages from one client insert its row only
        // once.
        if (database.clientsQueries.selectByUserAndClientId(user.toDao(), client.value).executeAsOneOrNull() == null) {
            database.clientsQueries.insertClient(user.toDao(), client.value, null, null, true, null, null, null, null, null, false)
        }
    }.onFailure { kaliumLogger.w("the client of a message could not be kept: $it") }

    /** Runs [block] when the conversation's message [messageId] was sent by [sender]. */
    private suspend fun ifSentBy(
        sender: QualifiedID,
        message: MessageUnpackResult.ApplicationMessage,
        messageId: String,
        block: suspend () -> Either<CoreFailure, Unit>
    ): Either<CoreFailure, Unit> = when (val target = messageRepository.getMessageById(message.conversationId, messageId)) {
        is Either.Right -> if (target.value.senderUserId == sender) block() else Either.Right(Unit)
        is Either.Left -> target
    }

    private companion object {
        /** The type of an unread event that a plain message leaves. */
        const val UNREAD_MESSAGE = "MESSAGE"
    }
}
