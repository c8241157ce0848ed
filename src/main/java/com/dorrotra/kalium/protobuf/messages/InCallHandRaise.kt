/*
 * Defines an immutable pbandk protobuf message holding one boolean, whether the hand is up, stored
 * in field 1. Its companion supplies the descriptor used for encoding, decoding and JSON naming.
 */
package com.dorrotra.kalium.protobuf.messages

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor

/**
 * isHandUp has no default, so every caller must pass it, and the companion offers no
 * defaultInstance.
 */
@Export
data class InCallHandRaise(
    val isHandUp: Boolean,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : Message {
    /**
     * Merging with a possibly null other is delegated to protoMergeImpl.
     */
    override operator fun plus(other: Message?): com.dorrotra.kalium.protobuf.messages.InCallHandRaise =
        protoMergeImpl(other)
    override val descriptor: MessageDescriptor<com.dorrotra.kalium.protobuf.messages.InCallHandRaise>
        get() = Companion.descriptor
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<com.dorrotra.kalium.protobuf.messages.InCallHandRaise> {
        override fun decodeWith(u: MessageDecoder): com.dorrotra.kalium.protobuf.messages.InCallHandRaise =
            com.dorrotra.kalium.protobuf.messages.InCallHandRaise.decodeWithImpl(u)

        /**
         * The proto field name is_hand_up differs from jsonName, so JSON uses isHandUp while the
         * descriptor keeps the snake_case name.
         */
        override val descriptor: MessageDescriptor<com.dorrotra.kalium.protobuf.messages.InCallHandRaise> =
            MessageDescriptor(
                "InCallHandRaise",
                com.dorrotra.kalium.protobuf.messages.InCallHandRaise::class,
                com.dorrotra.kalium.protobuf.messages.InCallHandRaise.Companion,
                listOf(
                    FieldDescriptor(
                        com.dorrotra.kalium.protobuf.messages.InCallHandRaise.Companion::descriptor,
                        "is_hand_up",
                        1,
                        FieldDescriptor.Type.Primitive.Bool(true),
                        com.dorrotra.kalium.protobuf.messages.InCallHandRaise::isHandUp,
                        jsonName = "isHandUp"
                    )
                )
            )
    }
}
