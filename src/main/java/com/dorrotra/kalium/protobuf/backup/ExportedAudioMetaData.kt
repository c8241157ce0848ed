/*
 * Defines a protobuf message with two optional fields for pbandk: field 1 is an unsigned 64-bit
 * duration and field 2 is a raw byte payload. The companion's descriptor maps each wire field
 * number and type to a property, and encoding, decoding and merging all go through that table.
 * Fields the descriptor does not know are kept in unknownFields, so they are not lost when a
 * message is decoded and re-encoded.
 */
package com.dorrotra.kalium.protobuf.backup

import pbandk.ByteArr
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Both fields are nullable and declared with presence, so a field missing from the input decodes
 * as null rather than as zero or an empty array.
 */
@Export
data class ExportedAudioMetaData(
    val durationInMillis: Long? = null,
    val normalizedLoudness: ByteArr? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): ExportedAudioMetaData = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<ExportedAudioMetaData> get() = Companion.descriptor
    /**
     * The size is computed on first access and then reused, which holds because every property is
     * a val.
     */
    override val protoSize: Int by lazy { super.protoSize }
    companion object : Message.Companion<ExportedAudioMetaData> {
        /**
         * This is built lazily, with both fields null and no unknown fields.
         */
        val defaultInstance: ExportedAudioMetaData by lazy { ExportedAudioMetaData() }
        override fun decodeWith(u: MessageDecoder): ExportedAudioMetaData = decodeWithImpl(u)

        override val descriptor: MessageDescriptor<ExportedAudioMetaData> = MessageDescriptor(
            fullName = "ExportedAudioMetaData",
            messageClass = ExportedAudioMetaData::class,
            messageCompanion = this,
            fields = buildList(2) {
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "duration_in_millis",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.UInt64(hasPresence = true),
                        jsonName = "durationInMillis",
                        value = ExportedAudioMetaData::durationInMillis
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "normalized_loudness",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Bytes(hasPresence = true),
                        jsonName = "normalizedLoudness",
                        value = ExportedAudioMetaData::normalizedLoudness
                    )
                )
            }
        )
    }
}
