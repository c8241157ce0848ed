package com.dorrotra.kalium.logic.data.message

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.map
import com.dorrotra.kalium.logic.data.symmetric.wrapApiRequest
import com.dorrotra.kalium.logic.data.id.PlainId
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.data.id.toModel
import com.dorrotra.kalium.network.api.base.authenticated.message.MessageApi
import com.dorrotra.kalium.persistence.MessageDetailsView
import com.dorrotra.kalium.persistence.MessagesQueries
import com.dorrotra.kalium.persistence.dao.message.MessageEntity
import com.dorrotra.kalium.protobuf.encodeToByteArray
import com.dorrotra.kalium.protobuf.otr.ClientEntry
import com.dorrotra.kalium.protobuf.otr.ClientId
import com.dorrotra.kalium.protobuf.otr.QualifiedNewOtrMessage
import com.dorrotra.kalium.protobuf.otr.QualifiedUserEntry
import com.dorrotra.kalium.protobuf.otr.UserEntry
import com.dorrotra.kalium.protobuf.otr.UserId
import java.nio.ByteBuffer
import java.util.UUID
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.cash.sqldelight.Query
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import pbandk.ByteArr

interface MessageRepository {
    /** Sends [envelope] to the conversation; the backend hands each client its payload. */
    suspend fun sendEnvelope(conversationId: QualifiedID, envelope: MessageEnvelope, messageTarget: MessageTarget): Either<CoreFailure, Unit>

    /** The conversation's messages of the given visibilities whose self-deletion timer is at least [savedThresholdMs]. */
    fun getSavedMessagesByConversationIdAndVisibility(
        conversationId: QualifiedID,
        limit: Int,
        offset: Int,
        savedThresholdMs: Long,
        visibility: List<Message.Visibility>
    ): Flow<List<Message>>

    /** Sets the message's self-deletion timer to [expireAfter] and clears its end date until deletion starts again. */
    suspend fun updateMessageExpiration(conversationId: QualifiedID, messageId: String, expireAfter: Duration): Either<CoreFailure, Unit>

    suspend fun getMessageById(conversationId: QualifiedID, messageId: String): Either<CoreFailure, Message>
}

internal class MessageDataSource(
    private val selfUserId: QualifiedID,
    private val messagesQueries: MessagesQueries,
    private val messageApi: MessageApi
) : MessageRepository {

    override suspend fun sendEnvelope(conversationId: QualifiedID, envelope: MessageEnvelope, messageTarget: MessageTarget): Either<CoreFailure, Unit> {
        val otrMessage = try {
            QualifiedNewOtrMessage(
                sender = clientIdOf(envelope.senderClientId),
                recipients = envelope.recipients.groupBy { it.userId.domain }.map { (domain, entries) ->
                    QualifiedUserEntry(domain, entries.map { entry ->
                        UserEntry(
                            UserId(ByteArr(uuidBytes(entry.userId.value))),
                            entry.clientPayloads.map { ClientEntry(clientIdOf(it.clientId), ByteArr(it.payload.data)) }
                        )
                    })
                },
                blob = envelope.dataBlob?.let { ByteArr(it.data) }
            )
        } catch (e: IllegalArgumentException) {
            // user ids are UUIDs and client ids hex numbers on the wire
            return Either.Left(CoreFailure.Unknown(e))
        }
        return wrapApiRequest { messageApi.qualifiedSendMessage(conversationId.domain, conversationId.value, otrMessage.encodeToByteArray()) }
            .map { }
    }

    override fun getSavedMessagesByConversationIdAndVisibility(
        conversationId: QualifiedID,
        limit: Int,
        offset: Int,
        savedThresholdMs: Long,
        visibility: List<Message.Visibility>
    ): Flow<List<Message>> =
        messagesQueries.selectSavedMessagesByConversationIdAndVisibility(
            conversationId.toDao(),
            visibility.map { MessageEntity.Visibility.valueOf(it.name) },
            savedThresholdMs,
            limit.toLong(),
            offset.toLong()
        ).let { query ->
            // the rows now, and again each time a write wakes the query
            callbackFlow {
                val listener = Query.Listener { trySend(Unit) }
                query.addListener(listener)
                send(Unit)
                awaitClose { query.removeListener(listener) }
            }.map { query.executeAsList().map { it.toModel() } }
        }

    override suspend fun updateMessageExpiration(conversationId: QualifiedID, messageId: String, expireAfter: Duration): Either<CoreFailure, Unit> =
        storage { messagesQueries.updateMessageExpiration(expireAfter.inWholeMilliseconds, null, conversationId.toDao(), messageId) }

    override suspend fun getMessageById(conversationId: QualifiedID, messageId: String): Either<CoreFailure, Message> =
        when (val row = storage { messagesQueries.selectById(messageId, conversationId.toDao()).executeAsOneOrNull() }) {
            is Either.Left -> row
            is Either.Right -> row.value?.let { Either.Right(it.toModel()) }
                ?: Either.Left(CoreFailure.Unknown(NoSuchElementException("no message $messageId")))
        }

    private fun MessageDetailsView.toModel(): Message = Message.Regular(
        id = id,
        content = if (contentType == MessageEntity.ContentType.TEXT) MessageContent.Text(text.orEmpty())
        else MessageContent.Unknown(contentType.name),
        conversationId = conversationId.toModel(),
        date = date,
        senderUserId = senderUserId.toModel(),
        senderClientId = senderClientId?.let(::PlainId),
        status = when (status) {
            MessageEntity.Status.PENDING -> Message.Status.Pending
            MessageEntity.Status.SENT -> Message.Status.Sent
            MessageEntity.Status.DELIVERED -> Message.Status.Delivered
            MessageEntity.Status.READ -> Message.Status.Read
            MessageEntity.Status.FAILED -> Message.Status.Failed
        },
        visibility = Message.Visibility.valueOf(visibility.name),
        isSelfMessage = senderUserId.toModel() == selfUserId,
        expirationData = expireAfterMillis?.let { Message.ExpirationData(it.milliseconds) }
    )

    private fun clientIdOf(clientId: PlainId) = ClientId(clientId.value.toULong(16).toLong())

    private fun uuidBytes(value: String): ByteArray = UUID.fromString(value).let {
        ByteBuffer.allocate(16).putLong(it.mostSignificantBits).putLong(it.leastSignificantBits).array()
    }
}

/** Runs a database call, a failure of which is an unknown failure. */
internal inline fun <T> storage(block: () -> T): Either<CoreFailure, T> =
    try {
        Either.Right(block())
    } catch (e: Exception) {
        Either.Left(CoreFailure.Unknown(e))
    }
