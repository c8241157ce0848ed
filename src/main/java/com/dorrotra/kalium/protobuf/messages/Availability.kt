/*
 * Defines a protobuf message holding one enum field, type, with four known states: none,
 * available, away and busy. Type is an open enum. The known values are singleton objects, and
 * fromValue turns any other integer into an UNRECOGNIZED instance that keeps its number. The
 * descriptor declares field 1 as an enum with presence, and pbandk's generic code decodes and
 * merges the message from it.
 */
package com.dorrotra.kalium.protobuf.messages

import pbandk.Export

@Export
public data class Availability(
    public val type: Type,
    public override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * name is null only for UNRECOGNIZED instances, and toString prints UNRECOGNIZED in that case.
     */
    public sealed class Type(
        override val value: Int,
        override val name: String? = null
    ) : pbandk.Message.Enum {
        public object NONE : Type(0, "NONE")
        public object AVAILABLE : Type(1, "AVAILABLE")
        public object AWAY : Type(2, "AWAY")
        public object BUSY : Type(3, "BUSY")
        /**
         * For example, fromValue(7) returns UNRECOGNIZED(7), whose value stays 7, so the number is
         * not lost.
         */
        public class UNRECOGNIZED(value: Int) : Type(value)

        public companion object : pbandk.Message.Enum.Companion<Type> {
            public val values: List<Type> by lazy { listOf<Type>(
                NONE,
                AVAILABLE,
                AWAY,
                BUSY
            ) }
            public override fun fromValue(value: Int): Type = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            /**
             * Unlike fromValue, an unknown name throws instead of falling back, because
             * UNRECOGNIZED has no name to match.
             */
            public override fun fromName(name: String): Type = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No Type with name: $name")
        }

        /**
         * Equality depends on the number alone, so two UNRECOGNIZED(7) instances are equal, and
         * UNRECOGNIZED(1) equals AVAILABLE.
         */
        public override fun equals(other: Any?): Boolean = other is Type && other.value == value
        public override fun hashCode(): Int = value.hashCode()
        public override fun toString(): String = "Availability.Type.${name ?: "UNRECOGNIZED"}(value=${value})"
    }

    public override operator fun plus(other: pbandk.Message?): Availability = protoMergeImpl(other)
    public override val descriptor: pbandk.MessageDescriptor<Availability> get() = Companion.descriptor
    public override val protoSize: Int by lazy { super.protoSize }

    public companion object : pbandk.Message.Companion<Availability> {
        public override val descriptor: pbandk.MessageDescriptor<Availability> =
            pbandk.MessageDescriptor(
                fullName = "Availability",
                messageClass = Availability::class,
                messageCompanion = this,
                fields = listOf<pbandk.FieldDescriptor<Availability, *>>(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "type",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Enum(enumCompanion = Type.Companion, hasPresence = true),
                        jsonName = "type",
                        value = Availability::type
                    )
                )
            )
        public override fun decodeWith(u: pbandk.MessageDecoder): Availability = decodeWithImpl(u)
    }
}
