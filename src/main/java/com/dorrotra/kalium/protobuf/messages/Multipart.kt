/*
 * Defines the Multipart protobuf message for pbandk: an optional text part, a list of attachments,
 * an optional read-confirmation flag and an optional legal-hold status, plus any fields the
 * decoder did not recognise. Every instance returns the companion's single descriptor, which maps
 * each property to its field number and JSON name.
 */
package com.dorrotra.kalium.protobuf.messages

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * A null field means the value is absent, and an empty attachments list means no attachments.
 */
@Export
data class Multipart(
    val text: Text? = null,
    val attachments: List<Attachment> = emptyList(),
    val expectsReadConfirmation: Boolean? = null,
    val legalHoldStatus: LegalHoldStatus? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): Multipart = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Multipart> get() = Companion.descriptor
    /**
     * The size is taken once, on first read, from the inherited Message computation; caching holds
     * because every property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<Multipart> {
        /**
         * Built on first access, with text, the flag and the status all null and no attachments or
         * unknown fields.
         */
        val defaultInstance: Multipart by lazy { Multipart() }
        override fun decodeWith(u: MessageDecoder): Multipart = Multipart.decodeWithImpl(u)

        /**
         * The numbers 1 to 4 are the wire tags, and the proto names stay snake_case while jsonName
         * is camelCase, so expects_read_confirmation is tag 3 with JSON key
         * expectsReadConfirmation. this::descriptor is passed as a property reference so each
         * field can point back to a descriptor that is still being built.
         */
        override val descriptor: MessageDescriptor<Multipart> =
            MessageDescriptor(
                fullName = "Multipart",
                messageClass = Multipart::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(messageDescriptor = this::descriptor, name = "text", number = 1, type = FieldDescriptor.Type.Message(Text), value = Multipart::text, jsonName = "text"),
                    FieldDescriptor(messageDescriptor = this::descriptor, name = "attachments", number = 2, type = FieldDescriptor.Type.Repeated<Attachment>(FieldDescriptor.Type.Message(Attachment)), value = Multipart::attachments, jsonName = "attachments"),
                    FieldDescriptor(messageDescriptor = this::descriptor, name = "expects_read_confirmation", number = 3, type = FieldDescriptor.Type.Primitive.Bool(true), value = Multipart::expectsReadConfirmation, jsonName = "expectsReadConfirmation"),
                    FieldDescriptor(messageDescriptor = this::descriptor, name = "legal_hold_status", number = 4, type = FieldDescriptor.Type.Enum(LegalHoldStatus, true), value = Multipart::legalHoldStatus, jsonName = "legalHoldStatus")
                )
            )
    }
}
