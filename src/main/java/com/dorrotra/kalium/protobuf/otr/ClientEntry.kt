/*
 * Models a protobuf message pairing a client identifier with a bytes payload through pbandk's
 * Message contract. The companion descriptor gives each field its wire number and accessor, and
 * decoding, merging and sizing run from it. Field 1 nests a ClientId, so decoding an entry also
 * decodes that client through ClientId's companion.
 */
package com.dorrotra.kalium.protobuf.otr

import pbandk.ByteArr
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class ClientEntry(
    val client: ClientId,
    val text: ByteArr,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * The size is computed on first access and then reused, which relies on the read-only fields
     * keeping the encoded size fixed.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<ClientEntry> {
        override val descriptor: MessageDescriptor<ClientEntry> = MessageDescriptor(
            "proteus.ClientEntry",
            ClientEntry::class,
            Companion ,
            listOf(
                FieldDescriptor(Companion::descriptor, "client", 1, FieldDescriptor.Type.Message(ClientId), ClientEntry::client, false, "client"),
                FieldDescriptor(Companion::descriptor, "text", 2, FieldDescriptor.Type.Primitive.Bytes(true), ClientEntry::text, false, "text")
            )
        )
        override fun decodeWith(u: MessageDecoder) = ClientEntry.decodeWithImpl(u)
    }
}
