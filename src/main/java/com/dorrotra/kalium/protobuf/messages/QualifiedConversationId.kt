/*
 * Defines the QualifiedConversationId protobuf message for pbandk, which pairs a conversation id
 * string with its domain string and keeps unrecognised fields in unknownFields. The companion
 * holds the one descriptor that every instance returns, with id as field 1 and domain as field 2.
 */
package com.dorrotra.kalium.protobuf.messages

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Neither id nor domain has a default, so callers must supply both, and unlike Multipart the
 * companion has no defaultInstance.
 */
@Export
data class QualifiedConversationId(
    val id: String,
    val domain: String,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): QualifiedConversationId = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<QualifiedConversationId> get() = Companion.descriptor
    /**
     * The size is computed once, on first read, and caching holds because the data class has only
     * val properties.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<QualifiedConversationId> {
        override fun decodeWith(u: MessageDecoder): QualifiedConversationId = QualifiedConversationId.decodeWithImpl(u)

        /**
         * The proto names and JSON names are the same here, so id and domain keep one key in both
         * forms.
         */
        override val descriptor: MessageDescriptor<QualifiedConversationId> =
            MessageDescriptor(
                fullName = "QualifiedConversationId",
                messageClass = QualifiedConversationId::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(messageDescriptor = this::descriptor, name = "id", number = 1, type = FieldDescriptor.Type.Primitive.String(true), value = QualifiedConversationId::id, jsonName = "id"),
                    FieldDescriptor(messageDescriptor = this::descriptor, name = "domain", number = 2, type = FieldDescriptor.Type.Primitive.String(true), value = QualifiedConversationId::domain, jsonName = "domain")
                )
            )
    }
}
