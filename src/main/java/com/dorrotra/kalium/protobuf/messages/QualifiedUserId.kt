/*
 * Models a protobuf message that pairs a user id string with a domain string, so pbandk can encode
 * and decode it. The companion's descriptor lists both fields with their wire numbers and JSON
 * names. Decoding goes through the companion, and merging goes through protoMergeImpl.
 */
package com.dorrotra.kalium.protobuf.messages

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class QualifiedUserId(
    val id: kotlin.String,
    val domain: kotlin.String,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): QualifiedUserId = protoMergeImpl(other)
    /**
     * Size is computed once, on first read, and then cached. That is sound because every property
     * is a val, so the encoded size cannot change afterwards.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<QualifiedUserId> {
        override fun decodeWith(u: MessageDecoder): QualifiedUserId = QualifiedUserId.decodeWithImpl(u)

        /**
         * Each field passes this::descriptor as a reference, not a value, because descriptor is
         * still being built when the field list is created. The numbers 1 and 2 are wire tags, so
         * changing them would misread data that is already encoded.
         */
        override val descriptor: MessageDescriptor<QualifiedUserId> =
            MessageDescriptor(
                fullName = "QualifiedUserId",
                messageClass = QualifiedUserId::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "id",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                        jsonName = "id",
                        value = QualifiedUserId::id
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "domain",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                        jsonName = "domain",
                        value = QualifiedUserId::domain
                    )
                )
            )
    }

    /**
     * All instances hand back the one companion descriptor rather than building their own.
     */
    override val descriptor: MessageDescriptor<QualifiedUserId>
        get() = Companion.descriptor
}
