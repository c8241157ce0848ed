/*
 * Defines a pbandk protobuf message for image metadata: width (field 1) and height (field 2) as
 * ints, an optional tag string (field 3), and unknown fields kept through decoding. The
 * companion's descriptor fixes these field numbers, which set the wire layout, so changing them
 * would stop already encoded data from reading back correctly. Decoding runs through decodeWith
 * into decodeWithImpl, and merging runs through plus into protoMergeImpl.
 */
package com.dorrotra.kalium.protobuf.backup

import pbandk.Export
import pbandk.Message
import pbandk.MessageDecoder

/**
 * width and height have no defaults, so every construction must supply both; unlike the generic
 * metadata message, no defaultInstance is declared.
 */
@Export
data class ExportedImageMetaData(
    val width: Int,
    val height: Int,
    val tag: String? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * Computed on first access and reused afterwards, since the instance's fields cannot change.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<ExportedImageMetaData> {
        /**
         * Field descriptors reference this::descriptor lazily because the descriptor being
         * assigned here is not yet initialised when the list is evaluated.
         */
        override val descriptor: pbandk.MessageDescriptor<ExportedImageMetaData> =
            pbandk.MessageDescriptor(
                fullName = "ExportedImageMetaData",
                messageClass = ExportedImageMetaData::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "width",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.Int32(hasPresence = true),
                        jsonName = "width",
                        value = ExportedImageMetaData::width
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "height",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Primitive.Int32(hasPresence = true),
                        jsonName = "height",
                        value = ExportedImageMetaData::height
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "tag",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(hasPresence = true),
                        jsonName = "tag",
                        value = ExportedImageMetaData::tag
                    )
                )
            )

        /**
         * This is the decoder entry required by Message.Companion, and the instance itself is
         * built by decodeWithImpl.
         */
        override fun decodeWith(u: MessageDecoder): ExportedImageMetaData = ExportedImageMetaData.decodeWithImpl(u)
    }
}
