package com.dorrotra.kalium.logic.data.event

import com.dorrotra.kalium.logic.data.id.ClientId
import com.dorrotra.kalium.logic.data.id.QualifiedID
import kotlinx.datetime.Instant

/** Something the backend tells the client about. */
sealed class Event {
    abstract val id: String

    sealed class Conversation : Event() {
        abstract val conversationId: QualifiedID

        /** A Proteus message arrived: [content] is what the sender's client encrypted for this client, base64. */
        data class NewMessage(
            override val id: String,
            override val conversationId: QualifiedID,
            val senderUserId: QualifiedID,
            val senderClientId: ClientId,
            val messageInstant: Instant,
            val content: String
        ) : Conversation()

        /** An MLS message arrived. */
        class NewMLSMessage(override val id: String, override val conversationId: QualifiedID) : Conversation()

        /** A member started ([isTyping]) or stopped typing in the conversation. */
        data class TypingIndicator(
            override val id: String,
            override val conversationId: QualifiedID,
            val senderUserId: QualifiedID,
            val isTyping: Boolean
        ) : Conversation()
    }
}

/** How an event was delivered (live or from the pending list). */
class EventDeliveryInfo
