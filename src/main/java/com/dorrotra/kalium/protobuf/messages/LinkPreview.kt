package com.dorrotra.kalium.protobuf.messages

import pbandk.Export

/**
 * Protobuf message describing a link preview.
 */
@Export
data class LinkPreview(
    /**
     * The URL being previewed.
     */
    val url: String,
    /**
     * The offset of the URL within the message text.
     */
    val urlOffset: Int,
    /**
     * The permanent URL to the content we're previewing if applicable.
     */
    val permanentUrl: String? = null,
    /**
     * The title of the link we're sending a preview for.
     */
    val title: String? = null,
    /**
     * A short description from the page we generated the preview from.
     */
    val summary: String? = null,
    /**
     * The asset of the image displayed in the preview.
     */
    val image: Asset? = null,
    /**
     * Additional data according to the preview type.
     */
    val preview: Preview<*>? = null,
    /**
     * Additional meta data according to the preview type.
     */
    val metaData: MetaData<*>? = null,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {

    /**
     * Combines this message with another through the generated merge; a null other is accepted by
     * the signature.
     */
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * Computed once on first access; this holds because every field is a val and the instance
     * never changes.
     */
    override val protoSize by lazy { super.protoSize }

    /**
     * The article preview, or null if [preview] holds something else.
     */
    val article: Article? get() = (preview as? Preview.Article)?.value

    /**
     * The tweet meta data, or null if [metaData] holds something else.
     */
    val tweet: Tweet? get() = (metaData as? MetaData.Tweet)?.value

    /**
     * Holds additional data according to the preview type.
     */
    sealed class Preview<V>(value: V) : pbandk.Message.OneOf<V>(value) {
        /**
         * The fully qualified names are needed because inside Preview the bare name Article would
         * refer to this nested class, not to the message it wraps.
         */
        class Article(article: com.dorrotra.kalium.protobuf.messages.Article) : Preview<com.dorrotra.kalium.protobuf.messages.Article>(article)
    }

    /**
     * Holds additional meta data according to the preview type.
     */
    sealed class MetaData<V>(value: V) : pbandk.Message.OneOf<V>(value) {
        /**
         * The nested Tweet shadows the message type, so the full package name is spelled out here
         * too.
         */
        class Tweet(tweet: com.dorrotra.kalium.protobuf.messages.Tweet) : MetaData<com.dorrotra.kalium.protobuf.messages.Tweet>(tweet)
    }

    companion object : pbandk.Message.Companion<LinkPreview> {
        override fun decodeWith(u: pbandk.MessageDecoder): LinkPreview = LinkPreview.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<LinkPreview> = run {
            // Capacity 8 matches the eight fields added below.
            val fieldsList = buildList<pbandk.FieldDescriptor<LinkPreview, *>>(8) {
                add(pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "url",
                    number = 1,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(hasPresence = true),
                    jsonName = "url",
                    value = LinkPreview::url
                ))
                add(pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "url_offset",
                    number = 2,
                    type = pbandk.FieldDescriptor.Type.Primitive.Int32(hasPresence = true),
                    jsonName = "urlOffset",
                    value = LinkPreview::urlOffset
                ))
                // The value is read through the article getter, which is null unless preview holds
                // an Article, so this oneof branch is only written when it is the one set.
                add(pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "article",
                    number = 3,
                    type = pbandk.FieldDescriptor.Type.Message(
                        messageCompanion = Article
                    ),
                    oneofMember = true,
                    jsonName = "article",
                    value = LinkPreview::article
                ))
                add(pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "permanent_url",
                    number = 5,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(hasPresence = true),
                    jsonName = "permanentUrl",
                    value = LinkPreview::permanentUrl
                ))
                add(pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "title",
                    number = 6,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(hasPresence = true),
                    jsonName = "title",
                    value = LinkPreview::title
                ))
                add(pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "summary",
                    number = 7,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(hasPresence = true),
                    jsonName = "summary",
                    value = LinkPreview::summary
                ))
                add(pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "image",
                    number = 8,
                    type = pbandk.FieldDescriptor.Type.Message(
                        messageCompanion = Asset
                    ),
                    jsonName = "image",
                    value = LinkPreview::image
                ))
                // Read through tweet, which is null unless metaData holds a Tweet, so only the
                // chosen metaData branch reaches the encoder.
                add(pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "tweet",
                    number = 9,
                    type = pbandk.FieldDescriptor.Type.Message(
                        messageCompanion = Tweet
                    ),
                    oneofMember = true,
                    jsonName = "tweet",
                    value = LinkPreview::tweet
                ))
            }
            pbandk.MessageDescriptor(
                fullName = "LinkPreview",
                messageClass = LinkPreview::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
