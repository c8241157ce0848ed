package com.dorrotra.kalium.logic.data.message

import com.dorrotra.kalium.logic.data.id.ClientId
import com.dorrotra.kalium.logic.data.id.QualifiedID
import kotlin.time.Duration
import kotlinx.datetime.Instant

/**
 * A message of a conversation.
 */
sealed class Message {
    abstract val id: String
    abstract val conversationId: QualifiedID
    abstract val date: Instant
    abstract val senderUserId: QualifiedID
    abstract val status: Status
    abstract val expirationData: ExpirationData?

    /** A message that is shown in the conversation. */
    data class Regular(
        override val id: String,
        val content: MessageContent,
        override val conversationId: QualifiedID,
        override val date: Instant,
        override val senderUserId: QualifiedID,
        val senderClientId: ClientId?,
        override val status: Status,
        val visibility: Visibility,
        val isSelfMessage: Boolean,
        override val expirationData: ExpirationData?,
        val senderUserName: String? = null,
        val editTimestamp: Instant? = null,
        val reactions: Reactions = Reactions(),
        /** Whether its sender asked for read receipts. */
        val expectsReadConfirmation: Boolean = false
    ) : Message()

    /** The emojis on a message: how many senders chose each, and which the self user chose. */
    data class Reactions(val totalReactions: Map<String, Int> = emptyMap(), val selfUserReactions: Set<String> = emptySet())

    /** A message that tells other clients something (a receipt, a reaction) and is not shown itself. */
    data class Signaling(
        override val id: String,
        val content: MessageContent.Signaling,
        override val conversationId: QualifiedID,
        override val date: Instant,
        override val senderUserId: QualifiedID,
        val senderClientId: ClientId,
        override val status: Status,
        val isSelfMessage: Boolean,
        override val expirationData: ExpirationData? = null
    ) : Message()

    sealed interface Status {
        data object Pending : Status
        data object Sent : Status
        data object Delivered : Status
        data object Read : Status
        data object Failed : Status
    }

    enum class Visibility { VISIBLE, DELETED, HIDDEN, REMOVED }

    /** A self-deleting message: it is deleted [expireAfter] after it was read. */
    data class ExpirationData(val expireAfter: Duration)
}
