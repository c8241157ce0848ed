/*
 * Defines a protobuf message that records a confirmation kind, one required message id and any
 * further ids, on top of pbandk's Message interface. The companion's descriptor maps each Kotlin
 * property to its wire field number and JSON name, and pbandk uses it when it encodes, decodes,
 * merges and sizes the message. The nested Type enum turns wire integers into DELIVERED or READ.
 * Any other integer becomes an UNRECOGNIZED that keeps the raw value, so the number is not lost on
 * re-encoding.
 */
package com.dorrotra.kalium.protobuf.messages

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Confirmation(
    val type: Type,
    val firstMessageId: String,
    val moreMessageIds: List<String> = listOf(),
    override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {
    override operator fun plus(other: Message?): Confirmation = protoMergeImpl(other)

    /**
     * Computed on first access and then reused, which relies on every property being a read-only
     * val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override val descriptor: MessageDescriptor<Confirmation> get() = Companion.descriptor

    companion object : Message.Companion<Confirmation> {
        override fun decodeWith(u: MessageDecoder): Confirmation = Confirmation.decodeWithImpl(u)

        /**
         * Wire numbers come from this list, not from the order of the constructor parameters:
         * first_message_id is field 1 and type is field 2. Both of these fields are marked with
         * presence.
         */
        override val descriptor: MessageDescriptor<Confirmation> = MessageDescriptor(
            fullName = "Confirmation",
            messageClass = Confirmation::class,
            messageCompanion = this,
            fields = listOf(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "first_message_id",
                    number = 1,
                    type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                    jsonName = "firstMessageId",
                    value = Confirmation::firstMessageId
                ),
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "type",
                    number = 2,
                    type = FieldDescriptor.Type.Enum(enumCompanion = Type.Companion, hasPresence = true),
                    jsonName = "type",
                    value = Confirmation::type
                ),
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "more_message_ids",
                    number = 3,
                    type = FieldDescriptor.Type.Repeated<String>(
                        valueType = FieldDescriptor.Type.Primitive.String()
                    ),
                    jsonName = "moreMessageIds",
                    value = Confirmation::moreMessageIds
                )
            )
        )
    }

    /**
     * Equality and hashing use only the integer value, so UNRECOGNIZED(1) equals READ.
     */
    sealed class Type(override val value: Int, override val name: String? = null) : Message.Enum {
        object DELIVERED : Type(0, "DELIVERED")

        object READ : Type(1, "READ")

        class UNRECOGNIZED(value: Int) : Type(value)

        override fun equals(other: Any?) = other is Type && other.value == value

        override fun hashCode() = value.hashCode()

        /**
         * For example, UNRECOGNIZED(5) prints as Confirmation.Type.UNRECOGNIZED(value=5).
         */
        override fun toString() = "Confirmation.Type.${name ?: "UNRECOGNIZED"}(value=$value)"

        companion object : Message.Enum.Companion<Type> {
            /**
             * Holds only the named constants, so lookups through this list never yield
             * UNRECOGNIZED.
             */
            val values: List<Type> by lazy {
                listOf(DELIVERED, READ)
            }

            /**
             * Never throws. For example, fromValue(1) returns READ, while fromValue(7) builds a
             * new UNRECOGNIZED(7) on each call.
             */
            override fun fromValue(value: Int): Type = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(
                value
            )

            /**
             * Requires an exact, case-sensitive match, so "read" throws. UNRECOGNIZED has a null
             * name and can never match.
             */
            override fun fromName(name: String): Type = values.firstOrNull { it.name == name }
                ?: throw IllegalArgumentException("No Type with name: $name")
        }
    }

}
