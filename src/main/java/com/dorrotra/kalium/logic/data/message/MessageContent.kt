package com.dorrotra.kalium.logic.data.message

import com.dorrotra.kalium.logic.data.message.receipt.ReceiptType

/** What a message carries. */
sealed interface MessageContent {
    /** Content that travels as a protobuf GenericMessage. */
    sealed interface FromProto : MessageContent

    sealed interface Regular : FromProto
    sealed interface Signaling : FromProto

    data class Text(val value: String) : Regular

    /** A stored message of a kind this layer does not read. */
    data class Unknown(val typeName: String) : Regular

    /** A read or delivery receipt for [messageIds]. */
    data class Receipt(val type: ReceiptType, val messageIds: List<String>) : Signaling

    /** The whole set of the sender's emojis on the message [messageId]; an empty set removes them. */
    data class Reaction(val messageId: String, val emojiSet: Set<String>) : Signaling

    data class TextEdited(val editMessageId: String, val newContent: String) : Signaling

    /** A message of the calling engine for the call in [conversationId]; [value] is what the engine wrote. */
    data class Calling(val value: String, val conversationId: com.dorrotra.kalium.logic.data.id.QualifiedID) : Signaling
}
