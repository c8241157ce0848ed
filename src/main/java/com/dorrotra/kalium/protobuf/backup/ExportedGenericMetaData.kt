/*
 * Defines a pbandk protobuf message with one optional string field, name, numbered 1, and keeps
 * any unknown fields read while decoding. The companion's descriptor drives generic encoding, JSON
 * naming and size calculation. decodeWith hands off to decodeWithImpl, and plus hands off to
 * protoMergeImpl.
 */
package com.dorrotra.kalium.protobuf.backup

import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder

@Export
data class ExportedGenericMetaData(
    val name: String? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * The Message default computes the size on first read and then caches it, which holds because
     * every property is a val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<ExportedGenericMetaData> {
        /**
         * Shared empty instance, with name null, built on first access.
         */
        val defaultInstance by lazy { ExportedGenericMetaData() }

        override fun decodeWith(u: MessageDecoder): ExportedGenericMetaData = ExportedGenericMetaData.decodeWithImpl(u)

        /**
         * Each field descriptor takes this::descriptor as a property reference rather than a
         * value, because the descriptor is still being constructed when the field list is built.
         */
        override val descriptor: pbandk.MessageDescriptor<ExportedGenericMetaData> =
            pbandk.MessageDescriptor(
                fullName = "ExportedGenericMetaData",
                messageClass = ExportedGenericMetaData::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "name",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(hasPresence = true),
                        jsonName = "name",
                        value = ExportedGenericMetaData::name
                    )
                )
            )
    }
}
