package com.dorrotra.kalium.logic.data.message

import com.dorrotra.kalium.logic.data.message.receipt.ReceiptType

/** What a message carries. */
sealed interface MessageContent {
    /** Content that travels as a protobuf GenericMessage. */
    sealed interface FromProto : MessageContent

    sealed interface Regular : FromProto
    sealed interface Signaling : FromProto

    /** A text, maybe a reply to [quotedMessageId]; read back with what the quoted message shows. */
    data class Text(val value: String, val quotedMessageId: String? = null, val quotedMessage: QuotedMessage? = null) : Regular

    /** What a reply shows of the message it quotes; a deleted one shows nothing of it. */
    data class QuotedMessage(
        val senderName: String?,
        val text: String?,
        val assetMimeType: String?,
        val assetName: String?,
        val isDeleted: Boolean
    )

    /** A file, image or audio message; [value] says where its data is. */
    data class Asset(val value: AssetContent) : Regular

    /** A stored message of a kind this layer does not read. */
    data class Unknown(val typeName: String) : Regular

    /** A read or delivery receipt for [messageIds]. */
    data class Receipt(val type: ReceiptType, val messageIds: List<String>) : Signaling

    /** The whole set of the sender's emojis on the message [messageId]; an empty set removes them. */
    data class Reaction(val messageId: String, val emojiSet: Set<String>) : Signaling

    data class TextEdited(val editMessageId: String, val newContent: String) : Signaling

    /** Deletes [messageId] for everyone in the conversation. */
    data class DeleteMessage(val messageId: String) : Signaling

    /** Hides [messageId] of [conversationId] on the self user's other clients. */
    data class DeleteForMe(val messageId: String, val conversationId: com.dorrotra.kalium.logic.data.id.QualifiedID) : Signaling

    /** A message of the calling engine for the call of its conversation ([conversationId]); [value] is what the engine wrote. */
    data class Calling(val value: String, val conversationId: com.dorrotra.kalium.logic.data.id.QualifiedID? = null) : Signaling

    /** Emojis sent to everyone in the conversation's call, each with how many; shown on the sender's tile, never stored. */
    data class InCallEmoji(val emojis: Map<String, Int>) : Signaling
}
