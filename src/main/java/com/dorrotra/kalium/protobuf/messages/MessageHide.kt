/*
 * Defines a pbandk protobuf message that names a message by a conversation id and a message id,
 * with an optional QualifiedConversationId as field 3. The companion descriptor lists the three
 * fields in number order and drives pbandk's encoding, decoding and merging, so each property must
 * stay matched to its entry there.
 */
package com.dorrotra.kalium.protobuf.messages

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class MessageHide(
    val conversationId: String,
    val messageId: String,
    val qualifiedConversationId: QualifiedConversationId? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging goes through protoMergeImpl and returns a new MessageHide; this instance is
     * immutable and stays unchanged.
     */
    override operator fun plus(other: Message?): MessageHide = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<MessageHide> get() = Companion.descriptor
    /**
     * Computed by the Message default on first read and cached, which holds for the object's life
     * since every property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<MessageHide> {
        /**
         * The false flag on every entry means none of these fields belongs to a oneof.
         */
        override val descriptor: MessageDescriptor<MessageHide> = MessageDescriptor(
            "MessageHide",
            MessageHide::class,
            this,
            listOfNotNull(
                FieldDescriptor(
                    Companion::descriptor,
                    "conversation_id",
                    1,
                    FieldDescriptor.Type.Primitive.String(true),
                    MessageHide::conversationId,
                    false,
                    "conversationId"
                ),
                FieldDescriptor(
                    Companion::descriptor,
                    "message_id",
                    2,
                    FieldDescriptor.Type.Primitive.String(true),
                    MessageHide::messageId,
                    false,
                    "messageId"
                ),
                FieldDescriptor(
                    Companion::descriptor,
                    "qualified_conversation_id",
                    3,
                    FieldDescriptor.Type.Message(QualifiedConversationId),
                    MessageHide::qualifiedConversationId,
                    false,
                    "qualifiedConversationId"
                )
            )
        )

        override fun decodeWith(u: MessageDecoder): MessageHide = decodeWithImpl(u)
    }
}
