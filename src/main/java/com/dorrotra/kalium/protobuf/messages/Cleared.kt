/*
 * Represents one protobuf message with four numbered fields: a required string and 64-bit
 * timestamp, plus an optional nested QualifiedConversationId message and an optional boolean,
 * along with any unrecognised fields kept in unknownFields. The companion's descriptor maps each
 * field number to its property and wire type. pbandk's decodeWithImpl, protoMergeImpl and the
 * protoSize computation all work from that descriptor. Equality and hashing include unknownFields,
 * so two messages whose known fields match but whose unknown fields differ are not equal.
 */
package com.dorrotra.kalium.protobuf.messages

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Cleared(
    val conversationId: String,
    val clearedTimestamp: Long,
    val qualifiedConversationId: QualifiedConversationId? = null,
    val needToRemoveLocally: Boolean? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging is delegated to protoMergeImpl, which walks the fields listed in the companion
     * descriptor.
     */
    override operator fun plus(other: Message?): Cleared = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Cleared> get() = Cleared.descriptor

    override fun equals(other: Any?) = other is Cleared &&
        conversationId == other.conversationId &&
        clearedTimestamp == other.clearedTimestamp &&
        qualifiedConversationId == other.qualifiedConversationId &&
        needToRemoveLocally == other.needToRemoveLocally &&
        unknownFields == other.unknownFields

    /**
     * Uses the usual 31-multiplier fold, and a null optional field adds 0, so this hash agrees
     * with equals above.
     */
    override fun hashCode(): Int {
        var result = conversationId.hashCode()
        result = 31 * result + clearedTimestamp.hashCode()
        result = 31 * result + (qualifiedConversationId?.hashCode() ?: 0)
        result = 31 * result + (needToRemoveLocally?.hashCode() ?: 0)
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    override fun toString() =
        "Cleared(conversationId=$conversationId, clearedTimestamp=$clearedTimestamp, qualifiedConversationId=$qualifiedConversationId, needToRemoveLocally=$needToRemoveLocally, unknownFields=$unknownFields)"

    /**
     * The encoded size is computed on first access and then cached; this holds only because every
     * property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<Cleared> {
        override val descriptor: MessageDescriptor<Cleared> = MessageDescriptor(
            fullName = "Cleared",
            messageClass = Cleared::class,
            messageCompanion = this,
            fields = buildList(4) {
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "conversation_id",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                        jsonName = "conversationId",
                        value = Cleared::conversationId
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "cleared_timestamp",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Int64(hasPresence = true),
                        jsonName = "clearedTimestamp",
                        value = Cleared::clearedTimestamp
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "qualified_conversation_id",
                        number = 3,
                        type = FieldDescriptor.Type.Message(messageCompanion = QualifiedConversationId),
                        jsonName = "qualifiedConversationId",
                        value = Cleared::qualifiedConversationId
                    )
                )
                // Unlike the snake_case names above, this proto name is the same camelCase string
                // as its JSON name.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "needToRemoveLocally",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.Bool(hasPresence = true),
                        jsonName = "needToRemoveLocally",
                        value = Cleared::needToRemoveLocally
                    )
                )
            }
        )

        /**
         * Decoding reads each field by its number and type as listed in the descriptor.
         */
        override fun decodeWith(u: MessageDecoder): Cleared = decodeWithImpl(u)
    }
}
