/*
 * Models the LastRead protobuf message, which pairs a conversation id string with a 64-bit
 * last-read timestamp and an optional qualified conversation id sub-message. The companion
 * descriptor maps each property to its wire number and JSON name, and generic pbandk code uses it
 * for encoding, decoding, size and merging.
 */
package com.dorrotra.kalium.protobuf.messages

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
public data class LastRead(
    val conversationId: String,
    val lastReadTimestamp: Long,
    val qualifiedConversationId: QualifiedConversationId? = null,
    override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {
    override operator fun plus(other: Message?): LastRead = protoMergeImpl(other)
    /**
     * Returns the single companion descriptor rather than building a new one for each instance.
     */
    override val descriptor: MessageDescriptor<LastRead> get() = Companion.descriptor
    // Computed once on first access and cached
    override val protoSize: Int by lazy { super.protoSize }
    public companion object : Message.Companion<LastRead> {
        /**
         * qualifiedConversationId is typed as a nested message through the QualifiedConversationId
         * companion, so that message's own descriptor handles its contents, while
         * lastReadTimestamp uses the signed Int64 wire type.
         */
        override val descriptor: MessageDescriptor<LastRead> =
            MessageDescriptor(
                fullName = "LastRead",
                messageClass = LastRead::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "conversation_id",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                        jsonName = "conversationId",
                        value = LastRead::conversationId
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "last_read_timestamp",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Int64(hasPresence = true),
                        jsonName = "lastReadTimestamp",
                        value = LastRead::lastReadTimestamp
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "qualified_conversation_id",
                        number = 3,
                        type = FieldDescriptor.Type.Message(messageCompanion = QualifiedConversationId),
                        jsonName = "qualifiedConversationId",
                        value = LastRead::qualifiedConversationId
                    )
                )
            )

        /**
         * pbandk calls this to read a LastRead from a decoder, and the field loop itself happens
         * in decodeWithImpl.
         */
        override fun decodeWith(u: MessageDecoder): LastRead = LastRead.decodeWithImpl(u)
    }
}
