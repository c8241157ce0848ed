/*
 * Models the Knock protobuf message as an immutable pbandk data class, where the companion's
 * descriptor gives each field's wire number, type and JSON name and links it to a property getter.
 * pbandk's generic encoding, decoding, sizing and merging all work through that descriptor, with
 * decoding entered through the companion's decodeWith and merging through plus.
 */
package com.dorrotra.kalium.protobuf.messages

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * unknownFields defaults to an empty map and carries fields whose numbers the descriptor does not
 * list.
 */
@Export
public data class Knock(
    val hotKnock: Boolean,
    val expectsReadConfirmation: Boolean? = null,
    val legalHoldStatus: LegalHoldStatus? = null,
    override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {
    /**
     * Merging delegates to protoMergeImpl and returns a Knock, so merges can be chained.
     */
    override operator fun plus(other: Message?): Knock = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Knock> get() = Companion.descriptor
    // Computed once on first access and cached
    override val protoSize: Int by lazy { super.protoSize }
    public companion object : Message.Companion<Knock> {
        /**
         * Field numbers 1 to 3 are the wire tags, so changing or reusing one breaks compatibility
         * with already-encoded data; legalHoldStatus is mapped through the LegalHoldStatus enum
         * companion.
         */
        override val descriptor: MessageDescriptor<Knock> =
            MessageDescriptor(
                fullName = "Knock",
                messageClass = Knock::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "hot_knock",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Bool(hasPresence = true),
                        jsonName = "hotKnock",
                        value = Knock::hotKnock
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "expects_read_confirmation",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Bool(hasPresence = true),
                        jsonName = "expectsReadConfirmation",
                        value = Knock::expectsReadConfirmation
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "legal_hold_status",
                        number = 3,
                        type = FieldDescriptor.Type.Enum(enumCompanion = LegalHoldStatus, hasPresence = true),
                        jsonName = "legalHoldStatus",
                        value = Knock::legalHoldStatus
                    )
                )
            )

        /**
         * pbandk calls this to build a Knock from encoded input, and the field reading itself
         * happens in decodeWithImpl.
         */
        override fun decodeWith(u: MessageDecoder): Knock = Knock.decodeWithImpl(u)
    }
}
