/*
 * Models a geographic location as a pbandk protobuf message, with float longitude and latitude
 * plus an optional name and zoom level. The companion's descriptor maps each property to its field
 * number (1 to 4), its wire type and its JSON name. Decoding goes through decodeWithImpl and
 * merging through protoMergeImpl.
 */
package com.dorrotra.kalium.protobuf.backup

import kotlin.collections.emptyMap
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class ExportedLocation(
    val longitude: Float,
    val latitude: Float,
    val name: String? = null,
    val zoom: Int? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): ExportedLocation = protoMergeImpl(other)
    /**
     * Computed on first access and then cached, which is sound because every property of the data
     * class is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }
    companion object : Message.Companion<ExportedLocation> {
        override fun decodeWith(u: MessageDecoder): ExportedLocation = decodeWithImpl(u)
        /**
         * Fields are listed in field-number order, and the list is sized for exactly these four
         * entries.
         */
        override val descriptor: MessageDescriptor<ExportedLocation> = MessageDescriptor(
            fullName = "ExportedLocation",
            messageClass = ExportedLocation::class,
            messageCompanion = this,
            fields = buildList(4) {
                // The descriptor is passed as a property reference rather than a value because the
                // descriptor is still being built while this list is filled.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "longitude",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Float(hasPresence = true),
                        jsonName = "longitude",
                        value = ExportedLocation::longitude
                    )
                )

                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "latitude",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Float(hasPresence = true),
                        jsonName = "latitude",
                        value = ExportedLocation::latitude
                    )
                )

                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "name",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                        jsonName = "name",
                        value = ExportedLocation::name
                    )
                )

                // Zoom uses the Int32 wire type and is nullable, so an unset zoom stays
                // distinguishable from zero.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "zoom",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.Int32(hasPresence = true),
                        jsonName = "zoom",
                        value = ExportedLocation::zoom
                    )
                )
            }
        )
    }
    /**
     * Every instance returns the single companion descriptor instead of holding its own copy.
     */
    override val descriptor: MessageDescriptor<ExportedLocation> get() = Companion.descriptor
}
