/*
 * Declares the pbandk protobuf message proteus.NewOtrMessage as an immutable Kotlin data class,
 * with a companion that holds its descriptor. The descriptor maps each of the seven field numbers
 * to a wire type, a proto name, a JSON name and a property getter. pbandk's generic encoding,
 * decoding, sizing and merging work from that table. Decoding enters through the companion's
 * decodeWith, and plus combines another message with this one.
 */
package com.dorrotra.kalium.protobuf.otr

import pbandk.ByteArr
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * sender has no default, so every caller must supply one. The nullable scalar and enum fields
 * default to null, meaning the field was not set, and the repeated fields default to empty lists.
 * unknownFields holds field numbers that the descriptor does not list.
 */
@Export
data class NewOtrMessage(
    val sender: ClientId,
    val recipients: List<UserEntry> = emptyList(),
    val nativePush: Boolean? = null,
    val blob: ByteArr? = null,
    val nativePriority: Priority? = null,
    val transient: Boolean? = null,
    val reportMissing: List<UserId> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): NewOtrMessage = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<NewOtrMessage> get() = Companion.descriptor
    /**
     * The size is computed on first read and then reused for this instance; caching it works
     * because every constructor property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<NewOtrMessage> {
        /**
         * pbandk calls this when decoding a NewOtrMessage, including when it is nested inside
         * another message.
         */
        override fun decodeWith(u: MessageDecoder): NewOtrMessage = decodeWithImpl(u)

        /**
         * Fields are listed in ascending number order. Each messageDescriptor is a property
         * reference rather than a value, because descriptor is still being initialized while this
         * list is built.
         */
        override val descriptor: MessageDescriptor<NewOtrMessage> = MessageDescriptor(
            fullName = "proteus.NewOtrMessage",
            messageClass = NewOtrMessage::class,
            messageCompanion = this,
            fields = buildList(7) {
                // Field 1 is a nested message without presence tracking, matching the non-null
                // sender property.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "sender",
                        number = 1,
                        type = FieldDescriptor.Type.Message(messageCompanion = ClientId.Companion),
                        jsonName = "sender",
                        value = NewOtrMessage::sender
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "recipients",
                        number = 2,
                        type = FieldDescriptor.Type.Repeated<UserEntry>(
                            valueType = FieldDescriptor.Type.Message(messageCompanion = UserEntry.Companion)
                        ),
                        jsonName = "recipients",
                        value = NewOtrMessage::recipients
                    )
                )
                // hasPresence = true pairs with the nullable Boolean, so an unset field (null)
                // stays distinct from an explicit false; fields 4, 5 and 6 follow the same
                // pattern.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "native_push",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.Bool(hasPresence = true),
                        jsonName = "nativePush",
                        value = NewOtrMessage::nativePush
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "blob",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.Bytes(hasPresence = true),
                        jsonName = "blob",
                        value = NewOtrMessage::blob
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "native_priority",
                        number = 5,
                        type = FieldDescriptor.Type.Enum(enumCompanion = Priority.Companion, hasPresence = true),
                        jsonName = "nativePriority",
                        value = NewOtrMessage::nativePriority
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "transient",
                        number = 6,
                        type = FieldDescriptor.Type.Primitive.Bool(hasPresence = true),
                        jsonName = "transient",
                        value = NewOtrMessage::transient
                    )
                )
                // Like recipients, this is a repeated message field, and an empty list means no
                // entries.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "report_missing",
                        number = 7,
                        type = FieldDescriptor.Type.Repeated<UserId>(
                            valueType = FieldDescriptor.Type.Message(messageCompanion = UserId.Companion)
                        ),
                        jsonName = "reportMissing",
                        value = NewOtrMessage::reportMissing
                    )
                )
            }
        )
    }
}
