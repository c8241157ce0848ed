/*
 * Defines a protobuf message with a required reference message ID and an optional button ID, built
 * on the pbandk runtime. The companion's descriptor lists each field's wire number, type and JSON
 * name, and both decoding through decodeWith and merging through plus hand off to helpers that
 * work from that descriptor.
 */
package com.dorrotra.kalium.protobuf.messages

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class ButtonActionConfirmation(
    val referenceMessageId: String,
    val buttonId: String? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merges this message with another by delegating to protoMergeImpl; the parameter type also
     * accepts null.
     */
    override operator fun plus(other: Message?): ButtonActionConfirmation = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<ButtonActionConfirmation> get() = Companion.descriptor
    /**
     * Computed from the descriptor on first read, then cached for this instance.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<ButtonActionConfirmation> {
        override fun decodeWith(u: MessageDecoder): ButtonActionConfirmation = ButtonActionConfirmation.decodeWithImpl(u)

        /**
         * Each field descriptor holds the property reference this::descriptor rather than its
         * value, because the descriptor is still being built while this list is created.
         */
        override val descriptor: MessageDescriptor<ButtonActionConfirmation> =
            MessageDescriptor(
                fullName = "ButtonActionConfirmation",
                messageClass = ButtonActionConfirmation::class,
                messageCompanion = this,
                fields = listOf<FieldDescriptor<ButtonActionConfirmation, *>>(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "reference_message_id",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                        jsonName = "referenceMessageId",
                        value = ButtonActionConfirmation::referenceMessageId
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "button_id",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                        jsonName = "buttonId",
                        value = ButtonActionConfirmation::buttonId
                    )
                )
            )
    }
}
