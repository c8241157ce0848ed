/*
 * Translates between ProtoContent and the bytes of a protobuf GenericMessage. Encoding picks one
 * GenericMessage case for each kind of MessageContent and copies the read-receipt request and the
 * legal hold status into the cases that carry them. Decoding does the reverse: it gathers those
 * flags, plus an Ephemeral timer, into local variables that end up in a ProtoContent.Readable.
 * Both directions throw on input they cannot represent, rather than returning a failure.
 */
package com.dorrotra.kalium.logic.data.message

import com.dorrotra.kalium.logic.data.conversation.Conversation
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.message.receipt.ReceiptType
import com.dorrotra.kalium.protobuf.decodeFromByteArray
import com.dorrotra.kalium.protobuf.encodeToByteArray
import com.dorrotra.kalium.protobuf.messages.Asset
import com.dorrotra.kalium.protobuf.messages.Calling
import com.dorrotra.kalium.protobuf.messages.Confirmation
import com.dorrotra.kalium.protobuf.messages.Ephemeral
import com.dorrotra.kalium.protobuf.messages.GenericMessage
import com.dorrotra.kalium.protobuf.messages.InCallEmoji
import com.dorrotra.kalium.protobuf.messages.LegalHoldStatus
import com.dorrotra.kalium.protobuf.messages.MessageDelete
import com.dorrotra.kalium.protobuf.messages.MessageEdit
import com.dorrotra.kalium.protobuf.messages.MessageHide
import com.dorrotra.kalium.protobuf.messages.QualifiedConversationId
import com.dorrotra.kalium.protobuf.messages.Quote
import com.dorrotra.kalium.protobuf.messages.Reaction
import com.dorrotra.kalium.protobuf.messages.Text
import pbandk.ByteArr

/** Encodes message content as the protobuf GenericMessage the recipients decode, and decodes what the senders encoded. */
interface ProtoContentMapper {
    /**
     * The content's messageUid becomes the GenericMessage's message id.
     */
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
        // Any legal hold status other than ENABLED or DISABLED is sent as UNKNOWN.
        val legalHold = when (readable.legalHoldStatus) {
            Conversation.LegalHoldStatus.ENABLED -> LegalHoldStatus.ENABLED
            Conversation.LegalHoldStatus.DISABLED -> LegalHoldStatus.DISABLED
            else -> LegalHoldStatus.UNKNOWN
        }
        // Each content kind maps to its own wire case. A Receipt needs at least one id: first()
        // throws on an empty list, and ids [a, b, c] are sent as first a with more [b, c]. A
        // Reaction's set {a, b} is sent as "a,b", and an empty set as "". An edit is sent without
        // the read-receipt flag or legal hold. DeleteForMe sends the conversation's value both on
        // its own and qualified with its domain.
        val content: GenericMessage.Content<*> = when (val content = readable.messageContent) {
            is MessageContent.Text -> {
                // Only the quoted message id is sent; the QuotedMessage preview is not.
                val text = Text(
                    content.value, quote = content.quotedMessageId?.let { Quote(it) },
                    expectsReadConfirmation = readable.expectsReadConfirmation, legalHoldStatus = legalHold
                )
                // With a timer, the Text is wrapped in Ephemeral; for example, 10000 gives
                // Ephemeral(10000, Text). No other content kind uses expiresAfterMillis.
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
                Calling(content.value, content.conversationId?.let { QualifiedConversationId(it.value, it.domain) })
            )

            is MessageContent.InCallEmoji ->
                GenericMessage.Content.InCallEmoji(InCallEmoji(content.emojis.map { (emoji, count) -> InCallEmoji.EmojisEntry(emoji, count) }))

            is MessageContent.Asset -> GenericMessage.Content.Asset(asset(content.value, readable.expectsReadConfirmation, legalHold))

            is MessageContent.DeleteMessage -> GenericMessage.Content.Deleted(MessageDelete(content.messageId))

            is MessageContent.DeleteForMe -> GenericMessage.Content.Hidden(
                MessageHide(
                    content.conversationId.value, content.messageId,
                    QualifiedConversationId(content.conversationId.value, content.conversationId.domain)
                )
            )

            is MessageContent.Unknown -> throw IllegalArgumentException("${content.typeName} content cannot be sent")
        }
        // The chosen content is wrapped together with the message id and encoded to bytes.
        return GenericMessage(messageId = readable.messageUid, content = content).encodeToByteArray()
    }

    override fun decodeFromProtobuf(encodedContent: ByteArray): ProtoContent {
        // Throws on bytes that cannot be parsed as a GenericMessage.
        val message = GenericMessage.decodeFromByteArray(encodedContent)
        // Defaults: no timer, no read receipt and UNKNOWN legal hold. Only the text, asset,
        // ephemeral and reaction branches overwrite them.
        var expiresAfterMillis: Long? = null
        var expectsReadConfirmation = false
        var legalHoldStatus = Conversation.LegalHoldStatus.UNKNOWN
        // Cases not listed here give Unknown named after the case class, and a message with no
        // content gives Unknown("empty"). For InCallEmoji, an entry without a key is dropped, and
        // an entry without a count counts as 1.
        val content: MessageContent.FromProto = when (val content = message.content) {
            is GenericMessage.Content.Text -> content.value.let {
                // Comparing with true reads an absent flag as false.
                expectsReadConfirmation = it.expectsReadConfirmation == true
                legalHoldStatus = legalHoldOf(it.legalHoldStatus)
                MessageContent.Text(it.content, it.quote?.quotedMessageId)
            }

            is GenericMessage.Content.Asset -> content.value.let { asset ->
                expectsReadConfirmation = asset.expectsReadConfirmation == true
                legalHoldStatus = legalHoldOf(asset.legalHoldStatus)
                // An asset without its original, or one whose status is not Uploaded, throws
                // IllegalArgumentException. A missing asset id becomes an empty string. The
                // decoded asset has no local data path.
                val original = asset.original ?: throw IllegalArgumentException("an asset without its original")
                val remote = (asset.status as? Asset.Status.Uploaded)?.value ?: throw IllegalArgumentException("an asset not uploaded")
                MessageContent.Asset(
                    AssetContent(
                        original.size, original.name, original.mimeType,
                        when (val metadata = original.metaData) {
                            is Asset.Original.MetaData.Image -> AssetContent.AssetMetadata.Image(metadata.value.width, metadata.value.height)
                            is Asset.Original.MetaData.Audio ->
                                AssetContent.AssetMetadata.Audio(metadata.value.durationInMillis, metadata.value.normalizedLoudness?.array)
                            else -> null
                        },
                        AssetContent.RemoteData(remote.otrKey.array, remote.sha256.array, remote.assetId.orEmpty(), remote.assetDomain),
                        null
                    )
                )
            }

            is GenericMessage.Content.Deleted -> MessageContent.DeleteMessage(content.value.messageId)

            is GenericMessage.Content.Hidden -> content.value.let {
                // The qualified conversation id is used when present. Otherwise the plain
                // conversation id is used, with an empty domain.
                MessageContent.DeleteForMe(it.messageId, it.qualifiedConversationId?.let { id -> QualifiedID(id.id, id.domain) } ?: QualifiedID(it.conversationId, ""))
            }

            is GenericMessage.Content.Ephemeral -> {
                // The timer is kept even when the wrapped content is not text, in which case the
                // result is Unknown("ephemeral") with the timer still set.
                expiresAfterMillis = content.value.expireAfterMillis
                when (val inner = content.value.content) {
                    is Ephemeral.Content.Text -> inner.value.let {
                        expectsReadConfirmation = it.expectsReadConfirmation == true
                        legalHoldStatus = legalHoldOf(it.legalHoldStatus)
                        MessageContent.Text(it.content, it.quote?.quotedMessageId)
                    }
                    else -> MessageContent.Unknown("ephemeral")
                }
            }

            is GenericMessage.Content.Confirmation -> MessageContent.Receipt(
                if (content.value.type == Confirmation.Type.READ) ReceiptType.READ else ReceiptType.DELIVERED,
                listOf(content.value.firstMessageId) + content.value.moreMessageIds
            )

            is GenericMessage.Content.Reaction -> {
                // The emoji text is split on commas and empty parts are dropped: "a,b" gives {a,
                // b}, "a,,a" gives {a}, and an empty or missing text gives the empty set, which
                // removes the sender's reactions.
                legalHoldStatus = legalHoldOf(content.value.legalHoldStatus)
                MessageContent.Reaction(
                    content.value.messageId,
                    content.value.emoji.orEmpty().split(',').filter { it.isNotEmpty() }.toSet()
                )
            }

            is GenericMessage.Content.Edited -> when (val edit = content.value.content) {
                is MessageEdit.Content.Text -> MessageContent.TextEdited(content.value.replacingMessageId, edit.value.content)
                else -> MessageContent.Unknown("edit")
            }

            is GenericMessage.Content.Calling -> MessageContent.Calling(
                content.value.content, content.value.qualifiedConversationId?.let { QualifiedID(it.id, it.domain) }
            )

            is GenericMessage.Content.InCallEmoji ->
                MessageContent.InCallEmoji(content.value.emojis.filter { it.key != null }.associate { it.key!! to (it.value ?: 1) })

            else -> MessageContent.Unknown(content?.javaClass?.simpleName ?: "empty")
        }
        // The decoded content is returned with the message id and whatever flags the matching
        // branch set.
        return ProtoContent.Readable(message.messageId, content, expectsReadConfirmation, legalHoldStatus, expiresAfterMillis)
    }

    /**
     * An absent legal hold status, or any value other than ENABLED or DISABLED, reads as UNKNOWN.
     */
    private fun legalHoldOf(status: LegalHoldStatus?): Conversation.LegalHoldStatus = when (status) {
        LegalHoldStatus.ENABLED -> Conversation.LegalHoldStatus.ENABLED
        LegalHoldStatus.DISABLED -> Conversation.LegalHoldStatus.DISABLED
        else -> Conversation.LegalHoldStatus.UNKNOWN
    }

    /**
     * The asset is always sent with status Uploaded, carrying the key, the hash, the asset id and
     * the domain. The read-receipt flag and the legal hold status go on the asset itself.
     */
    private fun asset(content: AssetContent, expectsReadConfirmation: Boolean, legalHold: LegalHoldStatus) = Asset(
        original = Asset.Original(
            content.mimeType, content.sizeInBytes, content.name,
            metaData = when (val metadata = content.metadata) {
                is AssetContent.AssetMetadata.Image -> Asset.Original.MetaData.Image(Asset.ImageMetaData(metadata.width, metadata.height))
                is AssetContent.AssetMetadata.Audio -> Asset.Original.MetaData.Audio(
                    Asset.AudioMetaData(metadata.durationMs, metadata.normalizedLoudness?.let(::ByteArr))
                )
                // Without metadata, the original carries no image or audio details.
                null -> null
            }
        ),
        expectsReadConfirmation = expectsReadConfirmation,
        legalHoldStatus = legalHold,
        status = Asset.Status.Uploaded(
            Asset.RemoteData(ByteArr(content.remoteData.otrKey), ByteArr(content.remoteData.sha256), content.remoteData.assetId, assetDomain = content.remoteData.assetDomain)
        )
    )
}
