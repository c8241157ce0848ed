/*
 * Defines a protobuf message for the pbandk runtime that pairs a button id with the id of a
 * referenced message, laid out the same way as Button. The companion's descriptor gives snake_case
 * wire names and camelCase JSON names, so field 1 is button_id on the wire and buttonId in JSON.
 */
package com.dorrotra.kalium.protobuf.messages

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class ButtonAction(
    val buttonId: String,
    val referenceMessageId: String,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<ButtonAction> {
        override fun decodeWith(u: MessageDecoder) = ButtonAction.decodeWithImpl(u)

        /**
         * Each field descriptor points back to this descriptor through the property reference
         * this::descriptor rather than its value. The value is still being built when the field
         * list is created.
         */
        override val descriptor: MessageDescriptor<ButtonAction> =
            MessageDescriptor(
                fullName = "ButtonAction",
                messageClass = ButtonAction::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "button_id",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                        jsonName = "buttonId",
                        value = ButtonAction::buttonId
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "reference_message_id",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                        jsonName = "referenceMessageId",
                        value = ButtonAction::referenceMessageId
                    )
                )
            )
    }
}
