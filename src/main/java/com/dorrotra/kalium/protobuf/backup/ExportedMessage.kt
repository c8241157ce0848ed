/*
 * Defines the protobuf message for one exported chat message, built on pbandk: identifiers, a
 * timestamp, sender user and client, conversation, an optional web key and a body that is text,
 * asset or location. The body lives in the Content wrapper, and the text, asset and location
 * getters unwrap it for the descriptor to read. The companion's descriptor maps each property to a
 * field number and wire type, and pbandk uses that table for encoding, decoding, JSON and size.
 * Decoding enters through the companion's decodeWith, and merging goes through plus.
 */
package com.dorrotra.kalium.protobuf.backup

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * unknownFields holds fields whose numbers are absent from the descriptor, keyed by field number,
 * so they can be written back out when the message is re-encoded.
 */
@Export
data class ExportedMessage(
    val id: String,
    val timeIso: Long,
    val senderUserId: ExportedQualifiedId,
    val senderClientId: String,
    val conversationId: ExportedQualifiedId,
    val webPk: Long? = null,
    val content: Content<*>? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : Message {

    // The "content" oneof: at most one of text, asset or location is set
    sealed class Content<V>(value: V) : pbandk.Message.OneOf<V>(value) {

        /**
         * Each variant wraps one body message and matches one oneof field: Text is 6, Asset is 7
         * and Location is 8.
         */
        class Text(text: ExportedText) : Content<ExportedText>(text)

        class Asset(asset: ExportedAsset) : Content<ExportedAsset>(asset)

        class Location(location: ExportedLocation) : Content<ExportedLocation>(location)
    }

    /**
     * Gives null both when content is null and when another variant is set; for example, content =
     * Content.Asset(a) gives text == null and asset == a.
     */
    val text: ExportedText?
        get() = (content as? Content.Text)?.value
    val asset: ExportedAsset?
        get() = (content as? Content.Asset)?.value
    val location: ExportedLocation?
        get() = (content as? Content.Location)?.value

    override operator fun plus(other: Message?): ExportedMessage = protoMergeImpl(other)
    /**
     * Computed once on first access; this message's own properties are all val, so the cached size
     * stays in step with them.
     */
    override val protoSize: Int by lazy { super.protoSize }
    /**
     * Every instance returns the one companion descriptor, so all instances share a single field
     * table.
     */
    override val descriptor get() = Companion.descriptor

    companion object : Message.Companion<ExportedMessage> {
        /**
         * Builds an instance by delegating to decodeWithImpl with the decoder it is given.
         */
        override fun decodeWith(u: MessageDecoder): ExportedMessage = ExportedMessage.decodeWithImpl(u)

        /**
         * Each field points back through the property reference this::descriptor, which is
         * resolved later and so works while this descriptor is still being built. Field numbers,
         * not constructor order, fix the wire layout, which is why web_pk is 9 although it is
         * declared before content. Fields 6 to 8 are flagged oneofMember and read the unwrapping
         * getters.
         */
        override val descriptor: MessageDescriptor<ExportedMessage> =
            MessageDescriptor(
                fullName = "ExportedMessage",
                messageClass = ExportedMessage::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "id",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                        jsonName = "id",
                        value = ExportedMessage::id
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "time_iso",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Int64(hasPresence = true),
                        jsonName = "timeIso",
                        value = ExportedMessage::timeIso
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "sender_user_id",
                        number = 3,
                        type = FieldDescriptor.Type.Message(messageCompanion = ExportedQualifiedId.Companion),
                        jsonName = "senderUserId",
                        value = ExportedMessage::senderUserId
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "sender_client_id",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                        jsonName = "senderClientId",
                        value = ExportedMessage::senderClientId
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "conversation_id",
                        number = 5,
                        type = FieldDescriptor.Type.Message(messageCompanion = ExportedQualifiedId.Companion),
                        jsonName = "conversationId",
                        value = ExportedMessage::conversationId
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "text",
                        number = 6,
                        type = FieldDescriptor.Type.Message(messageCompanion = ExportedText.Companion),
                        oneofMember = true,
                        jsonName = "text",
                        value = ExportedMessage::text
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "asset",
                        number = 7,
                        type = FieldDescriptor.Type.Message(messageCompanion = ExportedAsset.Companion),
                        oneofMember = true,
                        jsonName = "asset",
                        value = ExportedMessage::asset
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "location",
                        number = 8,
                        type = FieldDescriptor.Type.Message(messageCompanion = ExportedLocation.Companion),
                        oneofMember = true,
                        jsonName = "location",
                        value = ExportedMessage::location
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "web_pk",
                        number = 9,
                        type = FieldDescriptor.Type.Primitive.Int64(hasPresence = true),
                        jsonName = "webPk",
                        value = ExportedMessage::webPk
                    )
                )
            )
    }
}
