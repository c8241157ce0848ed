/*
 * Wraps one unsigned 64-bit client number as a protobuf message, and ClientEntry nests it as field
 * 1; its descriptor drives decoding and merging in the same way.
 */
package com.dorrotra.kalium.protobuf.otr

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class ClientId(
    val client: Long,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<ClientId> {
        override val descriptor: MessageDescriptor<ClientId> = MessageDescriptor(
            "proteus.ClientId",
            ClientId::class,
            Companion,
            listOf(FieldDescriptor(Companion::descriptor, "client", 1, FieldDescriptor.Type.Primitive.UInt64(true), ClientId::client, false, "client"))
        )
        override fun decodeWith(u: MessageDecoder) = ClientId.decodeWithImpl(u)
    }
}
