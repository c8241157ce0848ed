/*
 * Defines a protobuf message pairing a nested ExportedQualifiedId (field 1) with a string name
 * (field 2). The companion's descriptor drives pbandk's encoding, decoding and merging. Unknown
 * wire fields are kept in unknownFields.
 */
package com.dorrotra.kalium.protobuf.backup

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * id and name have no defaults, so every construction must supply both of them, unlike the
 * optional fields elsewhere.
 */
@Export
data class ExportedConversation(
    val id: ExportedQualifiedId,
    val name: String,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): ExportedConversation = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<ExportedConversation> get() = Companion.descriptor
    /**
     * The size is cached after the first access, since the properties are immutable.
     */
    override val protoSize: Int by lazy { super.protoSize }
    companion object : Message.Companion<ExportedConversation> {
        override fun decodeWith(u: MessageDecoder): ExportedConversation = decodeWithImpl(u)

        override val descriptor: MessageDescriptor<ExportedConversation> = MessageDescriptor(
            fullName = "ExportedConversation",
            messageClass = ExportedConversation::class,
            messageCompanion = this,
            fields = buildList(2) {
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "id",
                        number = 1,
                        type = FieldDescriptor.Type.Message(messageCompanion = ExportedQualifiedId.Companion),
                        jsonName = "id",
                        value = ExportedConversation::id
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "name",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                        jsonName = "name",
                        value = ExportedConversation::name
                    )
                )
            }
        )
    }
}
