/*
 * Describes the protobuf Reaction message for the pbandk runtime: an optional emoji, a required
 * message id, an optional legal-hold status, and any unrecognised fields kept in unknownFields.
 * The companion's descriptor maps each Kotlin property to its protobuf name, field number, type
 * and JSON name. Decoding enters through the companion's decodeWith, and merging goes through
 * plus.
 */
package com.dorrotra.kalium.protobuf.messages

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Reaction(
    val emoji: String? = null,
    val messageId: String,
    val legalHoldStatus: LegalHoldStatus? = null,
    override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {
    /**
     * Merging is handed to protoMergeImpl, and the merged result is returned as a Reaction.
     */
    override operator fun plus(other: Message?): Reaction = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * The size is computed once per instance, on first access; caching it holds because every
     * property is a val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<Reaction> {
        /**
         * These field numbers are the wire tags, so renumbering would stop Reactions that are
         * already encoded from decoding into the same properties.
         */
        override val descriptor: MessageDescriptor<Reaction> = MessageDescriptor(
            fullName = "Reaction",
            messageClass = Reaction::class,
            messageCompanion = this,
            fields = buildList(3) {
                // The property reference lets each field point back to this descriptor while the
                // descriptor is still being built.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "emoji",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                        jsonName = "emoji",
                        value = Reaction::emoji
                    )
                )
                // The field is marked with presence, yet the Kotlin property is non-null and has
                // no default, so every Reaction must be given a messageId.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "message_id",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                        jsonName = "messageId",
                        value = Reaction::messageId
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "legal_hold_status",
                        number = 3,
                        type = FieldDescriptor.Type.Enum(enumCompanion = LegalHoldStatus.Companion, hasPresence = true),
                        jsonName = "legalHoldStatus",
                        value = Reaction::legalHoldStatus
                    )
                )
            }
        )

        override fun decodeWith(u: MessageDecoder) = decodeWithImpl(u)
    }
}
