/*
 * Defines a pbandk protobuf message that holds an ordered list of items, each either a text or a
 * button, plus an optional read-confirmation flag and an optional legal-hold status. Decoding and
 * merging are delegated to decodeWithImpl and protoMergeImpl, which work from the companion
 * descriptors that map field numbers to Kotlin properties. Each Item stores its choice in the
 * sealed Content oneof, and its text and button accessors expose whichever case is set. Fields the
 * descriptors do not list are kept in unknownFields.
 */
package com.dorrotra.kalium.protobuf.messages

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Composite(
    val items: List<Item> = emptyList(),
    val expectsReadConfirmation: Boolean? = null,
    val legalHoldStatus: LegalHoldStatus? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging goes through protoMergeImpl and returns a Composite rather than mutating this one,
     * since every property is a val.
     */
    override operator fun plus(other: Message?): Composite = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Composite> get() = Companion.descriptor
    /**
     * Computed once on first access; caching holds because all properties are read-only, so the
     * encoded size cannot change later.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<Composite> {
        /**
         * Shared instance with every field at its default: no items, both optional fields null and
         * no unknown fields.
         */
        val defaultInstance: Composite by lazy { Composite() }
        override fun decodeWith(u: MessageDecoder): Composite = Composite.decodeWithImpl(u)

        /**
         * hasPresence = true on fields 2 and 3 matches their nullable types, so null means the
         * field is absent rather than false or the enum's zero value.
         */
        override val descriptor: MessageDescriptor<Composite> =
            MessageDescriptor(
                fullName = "Composite",
                messageClass = Composite::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = Composite.Companion::descriptor,
                        name = "items",
                        number = 1,
                        type = FieldDescriptor.Type.Repeated<Item>(valueType = FieldDescriptor.Type.Message(messageCompanion = Item.Companion)),
                        jsonName = "items",
                        value = Composite::items
                    ),
                    FieldDescriptor(
                        messageDescriptor = Composite.Companion::descriptor,
                        name = "expects_read_confirmation",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Bool(hasPresence = true),
                        jsonName = "expectsReadConfirmation",
                        value = Composite::expectsReadConfirmation
                    ),
                    FieldDescriptor(
                        messageDescriptor = Composite.Companion::descriptor,
                        name = "legal_hold_status",
                        number = 3,
                        type = FieldDescriptor.Type.Enum(enumCompanion = LegalHoldStatus.Companion, hasPresence = true),
                        jsonName = "legalHoldStatus",
                        value = Composite::legalHoldStatus
                    )
                )
            )

    }

    data class Item(
        val content: Content<*>? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        override operator fun plus(other: Message?): Item = protoMergeImpl(other)
        override val descriptor: MessageDescriptor<Item> get() = Companion.descriptor
        override val protoSize: Int by lazy { super.protoSize }
        /**
         * Yields the Text payload only when content is the Text case, else null. For example, an
         * Item holding Content.Button gives text == null and button == that Button. The descriptor
         * reads fields 1 and 2 through these accessors, so at most one of them is non-null when
         * encoding.
         */
        val text get() = content?.let { it as? Content.Text }?.value
        val button get() = content?.let { it as? Content.Button }?.value

        companion object : Message.Companion<Item> {
            val defaultInstance: Item by lazy { Item() }
            override fun decodeWith(u: MessageDecoder): Item = Item.decodeWithImpl(u)

            /**
             * oneofMember = true marks text and button as alternatives of one oneof, both backed
             * by the single content property.
             */
            override val descriptor: MessageDescriptor<Item> =
                MessageDescriptor(
                    fullName = "Composite.Item",
                    messageClass = Item::class,
                    messageCompanion = this,
                    fields = listOf(
                        FieldDescriptor(
                            messageDescriptor = Item.Companion::descriptor,
                            name = "text",
                            number = 1,
                            type = FieldDescriptor.Type.Message(messageCompanion = Text.Companion),
                            jsonName = "text",
                            value = Item::text,
                            oneofMember = true
                        ),
                        FieldDescriptor(
                            messageDescriptor = Item.Companion::descriptor,
                            name = "button",
                            number = 2,
                            type = FieldDescriptor.Type.Message(messageCompanion = Button.Companion),
                            jsonName = "button",
                            value = Item::button,
                            oneofMember = true
                        )
                    )
                )

        }

        /**
         * The fully qualified types in the subclasses refer to the top-level Text and Button
         * messages, which these nested case classes would otherwise shadow by name.
         */
        sealed class Content<V>(value: V) : Message.OneOf<V>(value) {
            class Text(text: com.dorrotra.kalium.protobuf.messages.Text) : Content<com.dorrotra.kalium.protobuf.messages.Text>(text)
            class Button(button: com.dorrotra.kalium.protobuf.messages.Button) : Content<com.dorrotra.kalium.protobuf.messages.Button>(button)
        }
    }
}
