/*
 * Models a protobuf message that carries an OTR key, plus an optional SHA-256 value and encryption
 * algorithm, for pbandk to serialize. The companion's descriptor maps each property to its wire
 * number and JSON name. Decoding goes through decodeWithImpl and merging through protoMergeImpl.
 */
package com.dorrotra.kalium.protobuf.messages

import pbandk.ByteArr
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Only otrKey has no default, so it must be supplied. The nullable fields stay null when absent,
 * and unknownFields keeps tags this schema does not declare.
 */
@Export
data class External(
    val otrKey: ByteArr,
    val sha256: ByteArr? = null,
    val encryption: EncryptionAlgorithm? = null,
    override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {
    /**
     * The + operator merges another message into this one by delegating to protoMergeImpl.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = External.descriptor
    /**
     * The size is computed once, on first access. Caching is valid because every property is a
     * val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<External> {
        override fun decodeWith(u: MessageDecoder) = External.decodeWithImpl(u)

        /**
         * The field numbers 1 to 3 are the wire tags. Renumbering them would misread bytes encoded
         * under the old numbers.
         */
        override val descriptor: MessageDescriptor<External> =
            MessageDescriptor(
                "External",
                External::class,
                External.Companion,
                listOf(
                    FieldDescriptor(
                        messageDescriptor = External.Companion::descriptor,
                        name = "otr_key",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Bytes(hasPresence = true),
                        jsonName = "otrKey",
                        value = External::otrKey
                    ),
                    FieldDescriptor(
                        messageDescriptor = External.Companion::descriptor,
                        name = "sha256",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Bytes(hasPresence = true),
                        jsonName = "sha256",
                        value = External::sha256
                    ),
                    FieldDescriptor(
                        messageDescriptor = External.Companion::descriptor,
                        name = "encryption",
                        number = 3,
                        type = FieldDescriptor.Type.Enum(EncryptionAlgorithm.Companion, hasPresence = true),
                        jsonName = "encryption",
                        value = External::encryption
                    )
                )
            )
    }
}
