/*
 * Defines a protobuf message for pbandk that pairs a value string with a domain string. The
 * companion's descriptor maps each property to a field number and wire type, and both the instance
 * descriptor and decoding go through it.
 */
package com.dorrotra.kalium.protobuf.backup

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class ExportedQualifiedId(
    val value: String,
    val domain: String,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Computed once on first read; every property is a val, so the encoded size cannot go stale.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override fun plus(other: Message?) = protoMergeImpl(other)

    override val descriptor: pbandk.MessageDescriptor<ExportedQualifiedId>
        get() = Companion.descriptor

    companion object : Message.Companion<ExportedQualifiedId> {
        override val descriptor: pbandk.MessageDescriptor<ExportedQualifiedId> =
            MessageDescriptor(
                fullName = "ExportedQualifiedId",
                messageClass = ExportedQualifiedId::class,
                messageCompanion = this,
                fields = listOf<pbandk.FieldDescriptor<ExportedQualifiedId, *>>(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "value",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                        jsonName = "value",
                        value = ExportedQualifiedId::value
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "domain",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                        jsonName = "domain",
                        value = ExportedQualifiedId::domain
                    )
                )
            )

        override fun decodeWith(u: MessageDecoder) = this.decodeWithImpl(u)
    }
}
