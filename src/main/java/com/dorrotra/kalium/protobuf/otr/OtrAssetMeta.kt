/*
 * Models the proteus.OtrAssetMeta protobuf message for pbandk. The data class holds the field
 * values. Its companion's descriptor maps each property to a field number and wire type, which
 * pbandk uses to encode, decode and merge instances.
 */
package com.dorrotra.kalium.protobuf.otr

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class OtrAssetMeta(
    val sender: ClientId,
    val recipients: List<UserEntry> = emptyList(),
    val isInline: Boolean? = null,
    val nativePush: Boolean? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)

    override val descriptor get() = Companion.descriptor

    /**
     * Computed on first access and then cached; every property is a val, so the size cannot go
     * stale.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<OtrAssetMeta> {
        /**
         * Maps each property to its field number; for example, nativePush maps to field 4 under
         * the proto name native_push.
         */
        override val descriptor: MessageDescriptor<OtrAssetMeta> =
            MessageDescriptor(
                "proteus.OtrAssetMeta",
                OtrAssetMeta::class,
                this,
                listOf(
                    FieldDescriptor(this::descriptor, "sender", 1, FieldDescriptor.Type.Message(ClientId), OtrAssetMeta::sender, false, "sender"),
                    FieldDescriptor(this::descriptor, "recipients", 2, FieldDescriptor.Type.Repeated<UserEntry>(FieldDescriptor.Type.Message(UserEntry)), OtrAssetMeta::recipients, false, "recipients"),
                    FieldDescriptor(this::descriptor, "isInline", 3, FieldDescriptor.Type.Primitive.Bool(hasPresence = true), OtrAssetMeta::isInline, false, "isInline"),
                    FieldDescriptor(this::descriptor, "native_push", 4, FieldDescriptor.Type.Primitive.Bool(hasPresence = true), OtrAssetMeta::nativePush, false, "nativePush")
                )
            )

        override fun decodeWith(u: MessageDecoder) = OtrAssetMeta.decodeWithImpl(u)
    }
}
