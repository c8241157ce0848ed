/*
 * Models a protobuf message that quotes another message by its id string and, optionally, by a
 * SHA-256 hash held as raw bytes. As with QualifiedUserId, the companion's descriptor maps both
 * fields to wire numbers and JSON names. Each instance returns that shared descriptor.
 */
package com.dorrotra.kalium.protobuf.messages

import pbandk.ByteArr
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * A null quotedMessageSha256 means the hash was never set. It defaults to null, so a Quote can be
 * built from the id alone.
 */
@Export
public data class Quote(
    val quotedMessageId: kotlin.String,
    val quotedMessageSha256: ByteArr? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): Quote = protoMergeImpl(other)
    /**
     * Cached after the first read, since no property can change.
     */
    override val protoSize: Int by lazy { super.protoSize }

    public companion object : Message.Companion<Quote> {
        override fun decodeWith(u: MessageDecoder): Quote = Quote.decodeWithImpl(u)

        /**
         * Field 2 is declared as a bytes type, matching the ByteArr? property it reads through
         * Quote::quotedMessageSha256.
         */
        override val descriptor: MessageDescriptor<Quote> =
            MessageDescriptor(
                fullName = "Quote",
                messageClass = Quote::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "quoted_message_id",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                        jsonName = "quotedMessageId",
                        value = Quote::quotedMessageId
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "quoted_message_sha256",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Bytes(hasPresence = true),
                        jsonName = "quotedMessageSha256",
                        value = Quote::quotedMessageSha256
                    )
                )
            )
    }

    override val descriptor: MessageDescriptor<Quote>
        get() = Companion.descriptor
}
