/*
 * Sends, stores and reads conversation messages. MessageDataSource builds the protobuf
 * QualifiedNewOtrMessage for the message API and maps message rows of the SQLDelight queries to
 * Message models and back. Reads of lists are Flows that re-run their query on each change and map
 * the rows on Dispatchers.IO. Writes and single reads go through storage, so a thrown exception
 * comes back as CoreFailure.Unknown instead. Writes that touch more than one table run inside one
 * transaction, so a failing step rolls back the ones before it.
 */
package com.dorrotra.kalium.logic.data.message

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.map
import com.dorrotra.kalium.logic.data.symmetric.wrapApiRequest
import com.dorrotra.kalium.logic.data.id.PlainId
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.data.id.toModel
import com.dorrotra.kalium.network.api.base.authenticated.message.MessageApi
import com.dorrotra.kalium.persistence.AssetsQueries
import com.dorrotra.kalium.persistence.MessageAssetViewQueries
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Instant
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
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

    /**
     * Fails with an unknown failure when the conversation has no message with this id.
     */
    suspend fun getMessageById(conversationId: QualifiedID, messageId: String): Either<CoreFailure, Message>

    /** The conversation's [limit] newest messages of the given visibilities, newest first, again on each change. */
    fun observeMessagesByConversation(conversationId: QualifiedID, limit: Int, visibility: List<Message.Visibility>): Flow<List<Message.Regular>>

    /** The conversation's text messages that contain [searchQuery], newest first, again on each change. */
    fun observeMessagesBySearchQuery(conversationId: QualifiedID, searchQuery: String, limit: Int): Flow<List<Message.Regular>>

    /** How many messages from the newest one on it takes to reach [messageId], counting it. */
    suspend fun getSearchedMessagePosition(conversationId: QualifiedID, messageId: String): Either<CoreFailure, Int>

    /** The conversation's visible asset messages, newest first, again on each change. */
    fun observeAssetMessages(conversationId: QualifiedID): Flow<List<Message.Regular>>

    /** Stores a message of the self user's with its text or asset (and the asset's file). */
    suspend fun persistMessage(message: Message.Regular): Either<CoreFailure, Unit>

    /**
     * The status is stored as the database status of the same name.
     */
    suspend fun updateMessageStatus(status: Message.Status, conversationId: QualifiedID, messageId: String): Either<CoreFailure, Unit>

    /** Keeps the message as deleted, without its content. */
    suspend fun markMessageAsDeleted(messageId: String, conversationId: QualifiedID): Either<CoreFailure, Unit>

    /** Removes the message. */
    suspend fun deleteMessage(messageId: String, conversationId: QualifiedID): Either<CoreFailure, Unit>

    /** Gives the text message [newText], marked as edited at [editInstant]. */
    suspend fun updateTextMessage(conversationId: QualifiedID, messageId: String, newText: String, editInstant: Instant): Either<CoreFailure, Unit>
}

/**
 * selfUserId decides isSelfMessage for every message read back. The two nullable query holders are
 * needed only by observeAssetMessages and by persisting an asset that has a local path; both call
 * requireNotNull on them.
 */
internal class MessageDataSource(
    private val selfUserId: QualifiedID,
    private val messagesQueries: MessagesQueries,
    private val messageApi: MessageApi,
    private val assetsQueries: AssetsQueries? = null,
    private val messageAssetViewQueries: MessageAssetViewQueries? = null
) : MessageRepository {

    /**
     * Recipients are grouped by the domain of their user id, so each domain becomes one
     * QualifiedUserEntry listing its users, and each user lists a ClientEntry per client payload.
     * Example: recipients a@x, b@y, c@x give x: [a, c] and y: [b], in the order the domains first
     * appear.
     */
    override suspend fun sendEnvelope(conversationId: QualifiedID, envelope: MessageEnvelope, messageTarget: MessageTarget): Either<CoreFailure, Unit> {
        // Only building the message is inside the try, so failures of the request itself come from
        // wrapApiRequest instead.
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
                blob = envelope.dataBlob?.let { ByteArr(it.data) },
                // a message to some members only: the others' clients are left out on purpose
                clientMismatchStrategy = (messageTarget as? MessageTarget.Users)?.let {
                    // For MessageTarget.Conversation the let yields null, so no mismatch strategy
                    // is set on the message.
                    QualifiedNewOtrMessage.ClientMismatchStrategy.IgnoreAll(com.dorrotra.kalium.protobuf.otr.ClientMismatchStrategy.IgnoreAll())
                }
            )
        } catch (e: IllegalArgumentException) {
            // user ids are UUIDs and client ids hex numbers on the wire
            return Either.Left(CoreFailure.Unknown(e))
        }
        // The request is addressed by the conversation's domain, then its value; map { } drops the
        // response body, so success is just Unit.
        return wrapApiRequest { messageApi.qualifiedSendMessage(conversationId.domain, conversationId.value, otrMessage.encodeToByteArray()) }
            .map { }
    }

    /**
     * Visibilities are mapped to the database enum by name, so both enums must keep the same
     * names: valueOf throws IllegalArgumentException while the flow is being built, outside any
     * Either. limit and offset are widened to Long for the query.
     */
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
        ).asFlow().mapToList(Dispatchers.IO).map { rows -> rows.map { it.toModel() } }

    /**
     * The timer is stored in whole milliseconds, so 1.5 s becomes 1500 and any sub-millisecond
     * part is dropped. The null goes into the column the interface calls the end date.
     */
    override suspend fun updateMessageExpiration(conversationId: QualifiedID, messageId: String, expireAfter: Duration): Either<CoreFailure, Unit> =
        storage { messagesQueries.updateMessageExpiration(expireAfter.inWholeMilliseconds, null, conversationId.toDao(), messageId) }

    /**
     * executeAsOneOrNull gives null when no row matches, which becomes a Left holding a
     * NoSuchElementException. More than one row makes it throw inside storage, which also gives a
     * Left.
     */
    override suspend fun getMessageById(conversationId: QualifiedID, messageId: String): Either<CoreFailure, Message> =
        when (val row = storage { messagesQueries.selectById(messageId, conversationId.toDao()).executeAsOneOrNull() }) {
            is Either.Left -> row
            is Either.Right -> row.value?.let { Either.Right(it.toModel()) }
                ?: Either.Left(CoreFailure.Unknown(NoSuchElementException("no message $messageId")))
        }

    /**
     * The offset is fixed at 0, so the flow always covers the first limit rows that the query
     * returns.
     */
    override fun observeMessagesByConversation(
        conversationId: QualifiedID, limit: Int, visibility: List<Message.Visibility>
    ): Flow<List<Message.Regular>> =
        messagesQueries.selectByConversationIdAndVisibility(
            conversationId.toDao(), visibility.map { MessageEntity.Visibility.valueOf(it.name) }, limit.toLong(), 0
        ).asFlow().mapToList(Dispatchers.IO).map { rows -> rows.map { it.toModel() } }

    /**
     * searchQuery is passed to the query unchanged, and the query does the matching.
     */
    override fun observeMessagesBySearchQuery(conversationId: QualifiedID, searchQuery: String, limit: Int): Flow<List<Message.Regular>> =
        messagesQueries.selectConversationMessagesFromSearch(searchQuery, conversationId.toDao(), limit.toLong(), 0)
            .asFlow().mapToList(Dispatchers.IO).map { rows -> rows.map { it.toModel() } }

    /**
     * executeAsOne throws when the query returns no row, and storage turns that into a Left. The
     * Long result is narrowed with toInt.
     */
    override suspend fun getSearchedMessagePosition(conversationId: QualifiedID, messageId: String): Either<CoreFailure, Int> =
        storage { messagesQueries.selectSearchedConversationMessagePosition(conversationId.toDao(), messageId).executeAsOne().toInt() }

    /**
     * requireNotNull throws here, when the flow is created and outside any Either, if no
     * MessageAssetViewQueries was given. Long.MAX_VALUE as the limit with offset 0 means every
     * matching row is read.
     */
    override fun observeAssetMessages(conversationId: QualifiedID): Flow<List<Message.Regular>> =
        requireNotNull(messageAssetViewQueries).getAssetMessagesByConversationIdAndMimeTypes(
            conversationId.toDao(), listOf(MessageEntity.Visibility.VISIBLE), listOf(MessageEntity.ContentType.ASSET), emptyList(),
            Long.MAX_VALUE, 0
        ).asFlow().mapToList(Dispatchers.IO).map { rows -> rows.map { it.toModel() } }

    /**
     * The message row and its content row are written in one transaction. If the content insert
     * throws, the message row is rolled back as well, and storage returns a Left.
     */
    override suspend fun persistMessage(message: Message.Regular): Either<CoreFailure, Unit> = storage {
        // The conversation id is converted once and reused for both the message row and the
        // content row.
        val conversationId = message.conversationId.toDao()
        messagesQueries.transaction {
            // The stored content type is ASSET only for asset content and TEXT for everything
            // else. Content that is neither a Text nor an Asset is rejected just below, after this
            // row was inserted in the same transaction. The self-deletion timer is stored in whole
            // milliseconds, or null when the message does not self-delete.
            messagesQueries.insertMessage(
                message.id,
                if (message.content is MessageContent.Asset) MessageEntity.ContentType.ASSET else MessageEntity.ContentType.TEXT,
                conversationId, message.date, message.senderUserId.toDao(), message.senderClientId?.value, message.status.toEntity(),
                null, MessageEntity.Visibility.valueOf(message.visibility.name), message.expectsReadConfirmation,
                message.expirationData?.expireAfter?.inWholeMilliseconds, null
            )
            // Only Text and Asset content get a content row. Any other content throws
            // IllegalArgumentException, which rolls back the message row inserted above.
            when (val content = message.content) {
                is MessageContent.Text ->
                    messagesQueries.insertMessageTextContent(message.id, conversationId, content.value, content.quotedMessageId, content.quotedMessageId?.let { true })

                is MessageContent.Asset -> with(content.value) {
                    // At most one of image and audio is non-null, and the other's columns get
                    // nulls. For example, Image metadata fills width and height and leaves
                    // duration and loudness null.
                    val image = metadata as? AssetContent.AssetMetadata.Image
                    val audio = metadata as? AssetContent.AssetMetadata.Audio
                    // The encryption key, hash, asset id and domain go to the message's asset
                    // content. The nulls fill columns that this call does not set.
                    messagesQueries.insertMessageAssetContent(
                        message.id, conversationId, sizeInBytes, name, mimeType, remoteData.otrKey, remoteData.sha256, remoteData.assetId,
                        null, remoteData.assetDomain, null, image?.width, image?.height, audio?.durationMs, audio?.normalizedLoudness
                    )
                    // A file row is written only when there is a local copy. A missing asset
                    // domain is stored as an empty string, and the message date is stored as epoch
                    // milliseconds. A missing AssetsQueries throws here, which rolls back the
                    // transaction.
                    localDataPath?.let {
                        requireNotNull(assetsQueries).insertAsset(
                            remoteData.assetId, remoteData.assetDomain.orEmpty(), it, sizeInBytes, message.date.toEpochMilliseconds()
                        )
                    }
                }

                else -> throw IllegalArgumentException("${content::class.simpleName} is not stored as a message")
            }
        }
    }

    override suspend fun updateMessageStatus(status: Message.Status, conversationId: QualifiedID, messageId: String): Either<CoreFailure, Unit> =
        storage { messagesQueries.updateMessageStatus(status.toEntity(), messageId, conversationId.toDao()) }

    override suspend fun markMessageAsDeleted(messageId: String, conversationId: QualifiedID): Either<CoreFailure, Unit> =
        storage { messagesQueries.markMessageAsDeleted(messageId, conversationId.toDao()) }

    override suspend fun deleteMessage(messageId: String, conversationId: QualifiedID): Either<CoreFailure, Unit> =
        storage { messagesQueries.deleteMessage(messageId, conversationId.toDao()) }

    /**
     * The new text and the edit timestamp are written in one transaction, so neither is stored
     * without the other.
     */
    override suspend fun updateTextMessage(
        conversationId: QualifiedID, messageId: String, newText: String, editInstant: Instant
    ): Either<CoreFailure, Unit> = storage {
        messagesQueries.transaction {
            messagesQueries.updateMessageTextContent(newText, messageId, conversationId.toDao())
            messagesQueries.markMessageAsEdited(editInstant, messageId, conversationId.toDao())
        }
    }

    /**
     * Maps each status to the database status of the same name. Because the when is an expression
     * over a sealed interface, adding a status without a branch here does not compile.
     */
    private fun Message.Status.toEntity() = when (this) {
        Message.Status.Pending -> MessageEntity.Status.PENDING
        Message.Status.Sent -> MessageEntity.Status.SENT
        Message.Status.Delivered -> MessageEntity.Status.DELIVERED
        Message.Status.Read -> MessageEntity.Status.READ
        Message.Status.Failed -> MessageEntity.Status.FAILED
    }

    /**
     * The content is chosen from the row's content type. A TEXT row gives a Text, with a missing
     * body read as an empty string. An ASSET row with both an asset id and a mime type gives an
     * Asset. Every other row, including an ASSET row that lacks either of those, gives Unknown
     * with the type's name. The reaction columns are JSON: one maps each emoji to a count, the
     * other is the set of emojis the self user chose.
     */
    private fun MessageDetailsView.toModel(): Message.Regular = Message.Regular(
        id = id,
        content = when {
            // A QuotedMessage is built only when the quoted message's visibility is present. The
            // quoted message counts as deleted for any visibility other than VISIBLE, so HIDDEN
            // counts as deleted too.
            contentType == MessageEntity.ContentType.TEXT -> MessageContent.Text(
                text.orEmpty(), quotedMessageId,
                quotedMessageVisibility?.let {
                    MessageContent.QuotedMessage(
                        quotedSenderName, quotedTextBody, quotedAssetMimeType, quotedAssetName, it != MessageEntity.Visibility.VISIBLE
                    )
                }
            )

            // Missing columns get defaults: size 0, and empty arrays for the key and the hash.
            contentType == MessageEntity.ContentType.ASSET && assetId != null && assetMimeType != null -> MessageContent.Asset(
                AssetContent(
                    sizeInBytes = assetSize ?: 0,
                    name = assetName,
                    mimeType = assetMimeType,
                    metadata = when {
                        // Metadata is chosen from the mime type, not from which columns are
                        // filled. "image/png" gives an Image, with 0 × 0 when width and height are
                        // null. A type that is neither image nor audio gives null, even if the
                        // width column is set.
                        assetMimeType.startsWith("image/") -> AssetContent.AssetMetadata.Image(assetWidth ?: 0, assetHeight ?: 0)
                        assetMimeType.startsWith("audio/") -> AssetContent.AssetMetadata.Audio(assetDuration, assetNormalizedLoudness)
                        else -> null
                    },
                    remoteData = AssetContent.RemoteData(assetOtrKey ?: ByteArray(0), assetSha256 ?: ByteArray(0), assetId, assetDomain),
                    localDataPath = assetDataPath
                )
            )

            else -> MessageContent.Unknown(contentType.name)
        },
        conversationId = conversationId.toModel(),
        date = date,
        senderUserId = senderUserId.toModel(),
        senderClientId = senderClientId?.let(::PlainId),
        status = when (status) {
            // The database status is mapped back by name. The when covers every enum value, with
            // no else branch.
            MessageEntity.Status.PENDING -> Message.Status.Pending
            MessageEntity.Status.SENT -> Message.Status.Sent
            MessageEntity.Status.DELIVERED -> Message.Status.Delivered
            MessageEntity.Status.READ -> Message.Status.Read
            MessageEntity.Status.FAILED -> Message.Status.Failed
        },
        visibility = Message.Visibility.valueOf(visibility.name),
        isSelfMessage = senderUserId.toModel() == selfUserId,
        expirationData = expireAfterMillis?.let { Message.ExpirationData(it.milliseconds) },
        senderUserName = senderName,
        editTimestamp = lastEditTimestamp,
        reactions = Message.Reactions(
            json.decodeFromString(MapSerializer(String.serializer(), Int.serializer()), allReactionsJson),
            json.decodeFromString(SetSerializer(String.serializer()), selfReactionsJson)
        )
    )

    /**
     * One Json instance, shared by all instances, decodes the reaction columns. Malformed JSON
     * throws while the row is being mapped.
     */
    private companion object {
        val json = Json { ignoreUnknownKeys = true }
    }

    /**
     * The hex text is parsed as an unsigned 64-bit number and then reinterpreted as a signed Long.
     * For example, "1a" gives 26 and "ffffffffffffffff" gives -1. Text that is not hex, or is
     * longer than 16 digits, throws NumberFormatException, which sendEnvelope's
     * IllegalArgumentException catch covers.
     */
    private fun clientIdOf(clientId: PlainId) = ClientId(clientId.value.toULong(16).toLong())

    /**
     * The UUID becomes 16 bytes in big-endian order, the high 8 bytes first. A string that is not
     * a UUID throws IllegalArgumentException.
     */
    private fun uuidBytes(value: String): ByteArray = UUID.fromString(value).let {
        ByteBuffer.allocate(16).putLong(it.mostSignificantBits).putLong(it.leastSignificantBits).array()
    }
}

/** Runs a database call, a failure of which is an unknown failure. */
internal inline fun <T> storage(block: () -> T): Either<CoreFailure, T> =
    try {
        // Whatever the block returns is wrapped as Right, including null.
        Either.Right(block())
    } catch (e: Exception) {
        // Any Exception becomes Unknown with its cause kept; this includes a failed requireNotNull
        // and a rolled-back transaction. Errors are not caught.
        Either.Left(CoreFailure.Unknown(e))
    }
