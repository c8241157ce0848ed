/*
 * Defines the Location protobuf message for the pbandk runtime, with required longitude and
 * latitude floats and four optional fields that default to null. The companion's descriptor maps
 * each property to its wire field number, protobuf type and JSON name, and the instance-level
 * descriptor, size and merge members all rely on that one table. Decoding enters through the
 * companion's decodeWith, and merging goes through plus.
 */
package com.dorrotra.kalium.protobuf.messages

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.FieldDescriptor.Type
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Fields not modelled here are kept in unknownFields, so they can still be carried along with the
 * known ones.
 */
@Suppress("ConvertObjectToDataObject")
@Export
data class Location(
    val longitude: Float,
    val latitude: Float,
    val name: String? = null,
    val zoom: Int? = null,
    val expectsReadConfirmation: Boolean? = null,
    val legalHoldStatus: LegalHoldStatus? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Being an operator, this lets two messages be combined as a + b, with the work done by
     * protoMergeImpl.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    /**
     * Caching the size once is sound because every property is a val, so the encoded size cannot
     * change after construction.
     */
    override val protoSize by lazy { super.protoSize }
    /**
     * All instances share the single descriptor held by the companion rather than building their
     * own.
     */
    override val descriptor get() = Companion.descriptor

    @Suppress("ConvertObjectToDataObject")
    companion object : Message.Companion<Location> {
        /**
         * Decoding is handed to decodeWithImpl.
         */
        override fun decodeWith(u: MessageDecoder) = Location.decodeWithImpl(u)
        /**
         * Each field refers back through the property reference this::descriptor rather than its
         * value, since descriptor is not yet assigned while this list is being built. Proto names
         * stay snake_case while jsonName is camelCase, so expects_read_confirmation maps to
         * expectsReadConfirmation.
         */
        override val descriptor: MessageDescriptor<Location> = MessageDescriptor(
            fullName = "Location",
            messageCompanion = this,
            messageClass = Location::class,
            fields = listOf(
                FieldDescriptor<Location, Float>(
                    messageDescriptor = this::descriptor,
                    name = "longitude",
                    number = 1,
                    type = Type.Primitive.Float(hasPresence = true),
                    jsonName = "longitude",
                    value = Location::longitude
                ),
                FieldDescriptor<Location, Float>(
                    messageDescriptor = this::descriptor,
                    name = "latitude",
                    number = 2,
                    type = Type.Primitive.Float(hasPresence = true),
                    jsonName = "latitude",
                    value = Location::latitude
                ),
                FieldDescriptor<Location, String?>(
                    messageDescriptor = this::descriptor,
                    name = "name",
                    number = 3,
                    type = Type.Primitive.String(hasPresence = true),
                    jsonName = "name",
                    value = Location::name
                ),
                FieldDescriptor<Location, Int?>(
                    messageDescriptor = this::descriptor,
                    name = "zoom",
                    number = 4,
                    type = Type.Primitive.Int32(hasPresence = true),
                    jsonName = "zoom",
                    value = Location::zoom
                ),
                FieldDescriptor<Location, Boolean?>(
                    messageDescriptor = this::descriptor,
                    name = "expects_read_confirmation",
                    number = 5,
                    type = Type.Primitive.Bool(hasPresence = true),
                    jsonName = "expectsReadConfirmation",
                    value = Location::expectsReadConfirmation
                ),
                FieldDescriptor<Location, LegalHoldStatus?>(
                    messageDescriptor = this::descriptor,
                    name = "legal_hold_status",
                    number = 6,
                    type = Type.Enum(enumCompanion = LegalHoldStatus, hasPresence = true),
                    jsonName = "legalHoldStatus",
                    value = Location::legalHoldStatus
                )
            )
        )
    }
}
