/*
 * Defines a pbandk protobuf message that carries the id of the message being replaced, plus new
 * content that is either a Text or a Composite, held as a oneof. The companion descriptor maps
 * field numbers 1 to 3 to the properties, and pbandk's encode, decode and merge helpers work from
 * that table, so a property, its descriptor entry and its field number must change together.
 */
package com.dorrotra.kalium.protobuf.messages

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class MessageEdit(
    val replacingMessageId: String,
    val content: Content<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * A MessageEdit stores a single Content value, so it carries either Text or Composite and
     * never both; null means no content was set.
     */
    sealed class Content<V>(value: V) : Message.OneOf<V>(value) {
        class Text(text: com.dorrotra.kalium.protobuf.messages.Text) : Content<com.dorrotra.kalium.protobuf.messages.Text>(text)
        class Composite(composite: com.dorrotra.kalium.protobuf.messages.Composite) : Content<com.dorrotra.kalium.protobuf.messages.Composite>(composite)
    }

    /**
     * Both accessors unwrap the oneof: each returns its value only when content holds that case,
     * and null otherwise. The descriptor reads the text and composite fields through these
     * accessors, and its true flag marks them as oneof members.
     */
    val text: com.dorrotra.kalium.protobuf.messages.Text? get() = (content as? Content.Text)?.value
    val composite: com.dorrotra.kalium.protobuf.messages.Composite? get() = (content as? Content.Composite)?.value

    override operator fun plus(other: Message?): MessageEdit = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<MessageEdit> get() = Companion.descriptor
    /**
     * The size is computed once, on first read, and then cached; it cannot go stale because every
     * property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<MessageEdit> {
        override val descriptor: MessageDescriptor<MessageEdit> = MessageDescriptor(
            "MessageEdit",
            MessageEdit::class,
            this,
            listOfNotNull(
                FieldDescriptor(
                    Companion::descriptor,
                    "replacing_message_id",
                    1,
                    FieldDescriptor.Type.Primitive.String(true),
                    MessageEdit::replacingMessageId,
                    false,
                    "replacingMessageId"
                ),
                FieldDescriptor(
                    Companion::descriptor,
                    "text",
                    2,
                    FieldDescriptor.Type.Message(Text),
                    MessageEdit::text,
                    true,
                    "text"
                ),
                FieldDescriptor(
                    Companion::descriptor,
                    "composite",
                    3,
                    FieldDescriptor.Type.Message(Composite),
                    MessageEdit::composite,
                    true,
                    "composite"
                )
            )
        )

        override fun decodeWith(u: MessageDecoder): MessageEdit = decodeWithImpl(u)
    }
}
