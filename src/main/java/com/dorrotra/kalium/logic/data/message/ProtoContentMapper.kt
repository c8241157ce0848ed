package com.dorrotra.kalium.logic.data.message

import com.dorrotra.kalium.logic.data.conversation.Conversation
import com.dorrotra.kalium.logic.data.message.receipt.ReceiptType
import com.dorrotra.kalium.protobuf.encodeToByteArray
import com.dorrotra.kalium.protobuf.messages.Calling
import com.dorrotra.kalium.protobuf.messages.Confirmation
import com.dorrotra.kalium.protobuf.messages.Ephemeral
import com.dorrotra.kalium.protobuf.messages.GenericMessage
import com.dorrotra.kalium.protobuf.messages.LegalHoldStatus
import com.dorrotra.kalium.protobuf.messages.MessageEdit
import com.dorrotra.kalium.protobuf.messages.QualifiedConversationId
import com.dorrotra.kalium.protobuf.messages.Reaction
import com.dorrotra.kalium.protobuf.messages.Text

/** Encodes message content as the protobuf GenericMessage the recipients decode. */
interface ProtoContentMapper {
    fun encodeToProtobuf(protoContent: ProtoContent): ByteArray
}

/**
 * A reaction travels as its emojis joined by commas; a self-deleting text is wrapped in Ephemeral.
 * Content the wire has no case for ([MessageContent.Unknown]) cannot be sent.
 */
class ProtoContentMapperImpl : ProtoContentMapper {

    override fun encodeToProtobuf(protoContent: ProtoContent): ByteArray {
        val readable = protoContent as ProtoContent.Readable
        val legalHold = when (readable.legalHoldStatus) {
            Conversation.LegalHoldStatus.ENABLED -> LegalHoldStatus.ENABLED
            Conversation.LegalHoldStatus.DISABLED -> LegalHoldStatus.DISABLED
            else -> LegalHoldStatus.UNKNOWN
        }
        val content: GenericMessage.Content<*> = when (val content = readable.messageContent) {
            is MessageContent.Text -> {
                val text = Text(content.value, expectsReadConfirmation = readable.expectsReadConfirmation, legalHoldStatus = legalHold)
                readable.expiresAfterMillis?.let { GenericMessage.Content.Ephemeral(Ephemeral(it, Ephemeral.Content.Text(text))) }
                    ?: GenericMessage.Content.Text(text)
            }

            is MessageContent.Receipt -> GenericMessage.Content.Confirmation(
                Confirmation(
                    type = if (content.type == ReceiptType.READ) Confirmation.Type.READ else Confirmation.Type.DELIVERED,
                    firstMessageId = content.messageIds.first(),
                    moreMessageIds = content.messageIds.drop(1)
                )
            )

            is MessageContent.Reaction -> GenericMessage.Content.Reaction(
                Reaction(emoji = content.emojiSet.joinToString(","), messageId = content.messageId, legalHoldStatus = legalHold)
            )

            is MessageContent.TextEdited -> GenericMessage.Content.Edited(
                MessageEdit(content.editMessageId, MessageEdit.Content.Text(Text(content.newContent)))
            )

            is MessageContent.Calling -> GenericMessage.Content.Calling(
                Calling(content.value, QualifiedConversationId(content.conversationId.value, content.conversationId.domain))
            )

            is MessageContent.Unknown -> throw IllegalArgumentException("${content.typeName} content cannot be sent")
        }
        return GenericMessage(messageId = readable.messageUid, content = content).encodeToByteArray()
    }
}
