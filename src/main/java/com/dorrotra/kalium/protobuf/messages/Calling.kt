/*
 * Defines a protobuf message with a string content field and an optional nested
 * QualifiedConversationId, using the pbandk runtime. Every instance shares the companion's
 * descriptor, which maps each Kotlin property to a wire field number and JSON name, and decodeWith
 * and plus delegate to helpers driven by it.
 */
package com.dorrotra.kalium.protobuf.messages

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Calling(
    val content: String,
    val qualifiedConversationId: QualifiedConversationId? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): Calling = protoMergeImpl(other)
    /**
     * Returns the companion's single descriptor, so all Calling values share one field table.
     */
    override val descriptor: MessageDescriptor<Calling> get() = Companion.descriptor
    /**
     * Computed lazily on first read and then reused instead of walking the fields again.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<Calling> {
        override fun decodeWith(u: MessageDecoder): Calling = Calling.decodeWithImpl(u)

        /**
         * Field 2 is typed as a Message through QualifiedConversationId.Companion, so the nested
         * value is handled with that type's own descriptor, and a null property stands for an
         * absent field.
         */
        override val descriptor: MessageDescriptor<Calling> =
            MessageDescriptor(
                fullName = "Calling",
                messageClass = Calling::class,
                messageCompanion = this,
                fields = listOf<FieldDescriptor<Calling, *>>(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "content",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                        jsonName = "content",
                        value = Calling::content
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "qualified_conversation_id",
                        number = 2,
                        type = FieldDescriptor.Type.Message(messageCompanion = QualifiedConversationId.Companion),
                        jsonName = "qualifiedConversationId",
                        value = Calling::qualifiedConversationId
                    )
                )
            )
    }
}
