/*
 * Defines a one-field protobuf message holding a text content string, set up for pbandk like the
 * qualified-id message. The companion descriptor lists the field, and merging and decoding go
 * through the protoMergeImpl and decodeWithImpl helpers.
 */
package com.dorrotra.kalium.protobuf.backup

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class ExportedText(
    val content: String,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Computed once on first read; with only immutable properties the size cannot go stale.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override fun plus(other: Message?) = protoMergeImpl(other)

    override val descriptor: pbandk.MessageDescriptor<ExportedText>
        get() = Companion.descriptor

    companion object : Message.Companion<ExportedText> {
        override val descriptor: pbandk.MessageDescriptor<ExportedText> =
            MessageDescriptor(
                fullName = "ExportedText",
                messageClass = ExportedText::class,
                messageCompanion = this,
                fields = listOf<pbandk.FieldDescriptor<ExportedText, *>>(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "content",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                        jsonName = "content",
                        value = ExportedText::content
                    )
                )
            )

        override fun decodeWith(u: MessageDecoder) = this.decodeWithImpl(u)
    }
}
