package com.dorrotra.kalium.logic.data.message

import com.dorrotra.kalium.logic.data.conversation.Conversation
import com.dorrotra.kalium.logic.data.message.receipt.ReceiptType
import com.dorrotra.kalium.protobuf.decodeFromByteArray
import com.dorrotra.kalium.protobuf.encodeToByteArray
import com.dorrotra.kalium.protobuf.messages.Confirmation
import com.dorrotra.kalium.protobuf.messages.Ephemeral
import com.dorrotra.kalium.protobuf.messages.GenericMessage
import com.dorrotra.kalium.protobuf.messages.LegalHoldStatus
import com.dorrotra.kalium.protobuf.messages.MessageEdit
import com.dorrotra.kalium.protobuf.messages.Reaction
import com.dorrotra.kalium.protobuf.messages.Text

/** Encodes message content as the protobuf GenericMessage the recipients decode, and decodes what the senders encoded. */
interface ProtoContentMapper {
    fun encodeToProtobuf(protoContent: ProtoContent): ByteArray

    fun decodeFromProtobuf(encodedContent: ByteArray): ProtoContent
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

            is MessageContent.Unknown -> throw IllegalArgumentException("${content.typeName} content cannot be sent")
        }
        return GenericMessage(messageId = readable.messageUid, content = content).encodeToByteArray()
    }

    override fun decodeFromProtobuf(encodedContent: ByteArray): ProtoContent {
        val message = GenericMessage.decodeFromByteArray(encodedContent)
        var expiresAfterMillis: Long? = null
        var expectsReadConfirmation = false
        val content: MessageContent.FromProto = when (val content = message.content) {
            is GenericMessage.Content.Text -> content.value.let {
                expectsReadConfirmation = it.expectsReadConfirmation == true
                MessageContent.Text(it.content)
            }

            is GenericMessage.Content.Ephemeral -> {
                expiresAfterMillis = content.value.expireAfterMillis
                when (val inner = content.value.content) {
                    is Ephemeral.Content.Text -> MessageContent.Text(inner.value.content)
                    else -> MessageContent.Unknown("ephemeral")
                }
            }

            is GenericMessage.Content.Confirmation -> MessageContent.Receipt(
                if (content.value.type == Confirmation.Type.READ) ReceiptType.READ else ReceiptType.DELIVERED,
                listOf(content.value.firstMessageId) + content.value.moreMessageIds
            )

            is GenericMessage.Content.Reaction -> MessageContent.Reaction(
                content.value.messageId,
                content.value.emoji.orEmpty().split(',').filter { it.isNotEmpty() }.toSet()
            )

            is GenericMessage.Content.Edited -> when (val edit = content.value.content) {
                is MessageEdit.Content.Text -> MessageContent.TextEdited(content.value.replacingMessageId, edit.value.content)
                else -> MessageContent.Unknown("edit")
            }

            else -> MessageContent.Unknown(content?.javaClass?.simpleName ?: "empty")
        }
        return ProtoContent.Readable(message.messageId, content, expectsReadConfirmation, Conversation.LegalHoldStatus.UNKNOWN, expiresAfterMillis)
    }
}
