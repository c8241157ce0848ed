/*
 * Models the protobuf MessageDelete message, which carries one message id string as wire field 1
 * plus any unknown fields, with the descriptor, size, merge and decode members that pbandk's
 * Message interface requires.
 */
package com.dorrotra.kalium.protobuf.messages

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class MessageDelete(
    val messageId: String,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    /**
     * Returns the companion's descriptor, so all instances share one descriptor object.
     */
    override val descriptor: MessageDescriptor<MessageDelete> get() = MessageDelete.descriptor
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<MessageDelete> {
        /**
         * The proto name is snake case and the JSON name camel case for the same field.
         */
        override val descriptor: MessageDescriptor<MessageDelete> =
            MessageDescriptor(
                "MessageDelete",
                MessageDelete::class,
                this,
                listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "message_id",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(true),
                        jsonName = "messageId",
                        value = MessageDelete::messageId
                    )
                )
            )

        override fun decodeWith(u: MessageDecoder): MessageDelete = decodeWithImpl(u)
    }
}
