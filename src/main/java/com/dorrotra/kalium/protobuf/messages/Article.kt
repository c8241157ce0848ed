/*
 * Holds a permanent URL, which every instance must supply, plus an optional title, summary and
 * image as a pbandk protobuf message. The companion's descriptor maps each property to its tag and
 * type, decodeWith builds an instance from a MessageDecoder, and the image field nests an Asset
 * message handled through Asset's own companion.
 */
package com.dorrotra.kalium.protobuf.messages

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Represents a link with a preview.
 */
@Export
data class Article(
    val permanentUrl: String,
    val title: String? = null,
    val summary: String? = null,
    val image: Asset? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    /**
     * Every instance returns the one descriptor held by the companion rather than building its
     * own.
     */
    override val descriptor get() = Companion.descriptor
    /**
     * Cached on first access; this is only valid because every property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<Article> {
        override fun decodeWith(u: MessageDecoder) = Article.decodeWithImpl(u)

        /**
         * Each field points back through this::descriptor, a property reference, because
         * descriptor is still being built while this list is created. permanent_url is declared
         * with presence even though the Kotlin property is non-null, so it is set on every
         * instance. For image, Type.Message names Asset's companion, so that nested value is
         * encoded and decoded through Asset's descriptor, and null leaves tag 4 out.
         */
        override val descriptor: MessageDescriptor<Article> = MessageDescriptor(
            fullName = "Article",
            messageCompanion = this,
            messageClass = Article::class,
            fields = listOf(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "permanent_url",
                    number = 1,
                    type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                    jsonName = "permanentUrl",
                    value = Article::permanentUrl
                ),
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "title",
                    number = 2,
                    type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                    jsonName = "title",
                    value = Article::title
                ),
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "summary",
                    number = 3,
                    type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                    jsonName = "summary",
                    value = Article::summary
                ),
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "image",
                    number = 4,
                    type = FieldDescriptor.Type.Message(messageCompanion = Asset),
                    jsonName = "image",
                    value = Article::image
                )
            )
        )
    }
}
