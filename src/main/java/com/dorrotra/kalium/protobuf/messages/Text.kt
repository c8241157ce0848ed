/*
 * Describes a plain text message for pbandk, a Kotlin protobuf library. The immutable data class
 * holds the decoded values, and its companion's descriptor gives each field's wire number, proto
 * name, JSON name, type and getter. Decoding, merging and size calculation all rely on that
 * descriptor, so a new constructor property needs a matching descriptor entry.
 */
package com.dorrotra.kalium.protobuf.messages

/**
 * Simple text message.
 */
@pbandk.Export
public data class Text(
    val content: String,
    val linkPreview: List<LinkPreview> = emptyList(),
    val mentions: List<Mention> = emptyList(),
    val quote: Quote? = null,
    val expectsReadConfirmation: Boolean? = null,
    val legalHoldStatus: LegalHoldStatus? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Returns a new Text built by protoMergeImpl from this message and other, and this instance
     * stays unchanged.
     */
    public override operator fun plus(other: pbandk.Message?): Text = protoMergeImpl(other)
    /**
     * Every instance returns the single descriptor held by the companion.
     */
    override val descriptor: pbandk.MessageDescriptor<Text> get() = Companion.descriptor
    /**
     * The encoded size is computed on first access and then cached, which relies on the fields not
     * changing after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }
    public companion object : pbandk.Message.Companion<Text> {
        /**
         * pbandk calls this to build a Text from encoded input, and the field-by-field reading
         * happens in decodeWithImpl.
         */
        public override fun decodeWith(u: pbandk.MessageDecoder): Text = Text.decodeWithImpl(u)

        /**
         * The numbers below are wire tags, so changing one breaks reading of already encoded data,
         * and a tag 2 on the wire lands in unknownFields. Each entry passes this::descriptor as a
         * reference because descriptor is still being built at that point. Fields with hasPresence
         * keep unset apart from the default value.
         */
        override val descriptor: pbandk.MessageDescriptor<Text> =
            pbandk.MessageDescriptor(
                fullName = "Text",
                messageClass = Text::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "content",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.String(hasPresence = true),
                        jsonName = "content",
                        value = Text::content
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "link_preview",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Repeated<LinkPreview>(pbandk.FieldDescriptor.Type.Message(
                            messageCompanion = LinkPreview.Companion
                        ), packed = false),
                        jsonName = "linkPreview",
                        value = Text::linkPreview
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "mentions",
                        number = 4,
                        type = pbandk.FieldDescriptor.Type.Repeated<Mention>(pbandk.FieldDescriptor.Type.Message(
                            messageCompanion = Mention.Companion
                        ), packed = false),
                        jsonName = "mentions",
                        value = Text::mentions
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "quote",
                        number = 5,
                        type = pbandk.FieldDescriptor.Type.Message(
                            messageCompanion = Quote.Companion
                        ),
                        jsonName = "quote",
                        value = Text::quote
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "expects_read_confirmation",
                        number = 6,
                        type = pbandk.FieldDescriptor.Type.Primitive.Bool(hasPresence = true),
                        jsonName = "expectsReadConfirmation",
                        value = Text::expectsReadConfirmation
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "legal_hold_status",
                        number = 7,
                        type = pbandk.FieldDescriptor.Type.Enum(
                            enumCompanion = LegalHoldStatus.Companion,
                            hasPresence = true
                        ),
                        jsonName = "legalHoldStatus",
                        value = Text::legalHoldStatus
                    )
                )
            )
    }
}
