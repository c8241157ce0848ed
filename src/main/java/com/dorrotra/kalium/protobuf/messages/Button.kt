/*
 * Defines a protobuf message for the pbandk runtime that carries a button's text and id as two
 * strings. The data class holds the values. Its companion's MessageDescriptor maps each property
 * to a field number, wire name and JSON name, which the library uses to encode, decode and merge
 * instances. Decoding enters through decodeWith, and every instance reports the one descriptor
 * held by the companion.
 */
package com.dorrotra.kalium.protobuf.messages

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Button(
    val text: String,
    val id: String,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * The size is computed on first read and then cached, which holds because every property is a
     * val, so an instance's encoded size cannot change.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<Button> {
        override fun decodeWith(u: MessageDecoder) = Button.decodeWithImpl(u)

        override val descriptor: MessageDescriptor<Button> =
            MessageDescriptor(
                fullName = "Button",
                messageClass = Button::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "text",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                        jsonName = "text",
                        value = Button::text
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "id",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                        jsonName = "id",
                        value = Button::id
                    )
                )
            )
    }
}
