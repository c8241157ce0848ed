/*
 * Holds an optional width, height and duration in milliseconds as a pbandk protobuf message, and
 * describes its wire layout so the library can encode, decode and merge it. The companion's
 * descriptor gives each property its tag number and wire type, and decodeWith builds an instance
 * from a MessageDecoder; every property is a val.
 */
package com.dorrotra.kalium.protobuf.backup

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class ExportedVideoMetaData(
    val width: Int? = null,
    val height: Int? = null,
    val durationInMillis: Long? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * Encoded size is computed on first access and then cached, which stays correct because no
     * property can change after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<ExportedVideoMetaData> {
        /**
         * A single instance with every field null, made on first use; with nothing set it encodes
         * to no field bytes.
         */
        val defaultInstance by lazy { ExportedVideoMetaData() }

        override fun decodeWith(u: MessageDecoder) = ExportedVideoMetaData.decodeWithImpl(u)

        /**
         * Tags 1, 2 and 3 are what encoded data carries, so renumbering them breaks reading data
         * encoded earlier. hasPresence makes null mean absent, so an explicit width of 0 is still
         * written. Duration is unsigned 64-bit on the wire but is kept in a signed Long.
         */
        override val descriptor: MessageDescriptor<ExportedVideoMetaData> = MessageDescriptor(
            fullName = "ExportedVideoMetaData",
            messageCompanion = this,
            messageClass = ExportedVideoMetaData::class,
            fields = listOf(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "width",
                    number = 1,
                    type = FieldDescriptor.Type.Primitive.Int32(hasPresence = true),
                    jsonName = "width",
                    value = ExportedVideoMetaData::width
                ),
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "height",
                    number = 2,
                    type = FieldDescriptor.Type.Primitive.Int32(hasPresence = true),
                    jsonName = "height",
                    value = ExportedVideoMetaData::height
                ),
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "duration_in_millis",
                    number = 3,
                    type = FieldDescriptor.Type.Primitive.UInt64(hasPresence = true),
                    jsonName = "durationInMillis",
                    value = ExportedVideoMetaData::durationInMillis
                )
            )
        )
    }
}
