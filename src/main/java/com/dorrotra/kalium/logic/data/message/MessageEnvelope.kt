package com.dorrotra.kalium.logic.data.message

import com.dorrotra.kalium.logic.data.id.ClientId
import com.dorrotra.kalium.logic.data.id.QualifiedID

/** One message as it is sent: a payload for each client of each recipient. */
data class MessageEnvelope(
    val senderClientId: ClientId,
    val recipients: List<RecipientEntry>,
    val dataBlob: EncryptedMessageBlob?
)

data class RecipientEntry(val userId: QualifiedID, val clientPayloads: List<ClientPayload>)

data class ClientPayload(val clientId: ClientId, val payload: EncryptedMessageBlob)

class EncryptedMessageBlob(val data: ByteArray)

/** Whom a message goes to. */
sealed interface MessageTarget {
    /** The members of the conversation, less [usersToIgnore]. */
    data class Conversation(val usersToIgnore: Set<QualifiedID> = emptySet()) : MessageTarget

    /** Only these members of the conversation (the self user, for its other clients). */
    data class Users(val userIds: List<QualifiedID>) : MessageTarget
}

/** A message's content as it is encoded for the recipients. */
sealed interface ProtoContent {
    val messageUid: String

    data class Readable(
        override val messageUid: String,
        val messageContent: MessageContent.FromProto,
        val expectsReadConfirmation: Boolean,
        val legalHoldStatus: com.dorrotra.kalium.logic.data.conversation.Conversation.LegalHoldStatus,
        val expiresAfterMillis: Long? = null
    ) : ProtoContent
}
