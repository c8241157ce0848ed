/*
 * Models a pbandk protobuf message holding an expiry time in milliseconds and at most one content
 * payload chosen from five kinds. The payload lives in the Content sealed class, which plays the
 * part of a protobuf oneof. Typed accessors unwrap that payload for the field descriptors. The
 * companion's descriptor maps field numbers 1 to 6 onto those accessors. Merging and decoding are
 * handed to protoMergeImpl and decodeWithImpl, which work from that descriptor.
 */
package com.dorrotra.kalium.protobuf.messages

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Ephemeral(
    val expireAfterMillis: Long,
    val content: Content<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * The encoded size is computed on first access and then reused instead of being recalculated
     * each time.
     */
    override val protoSize by lazy { super.protoSize }

    /**
     * Each accessor returns the payload only when content is that variant and null otherwise. For
     * content = Content.Image(x), image gives x while text, knock, asset and location give null.
     * The descriptor's oneof entries read through these accessors, so at most one of them is
     * non-null.
     */
    val text: com.dorrotra.kalium.protobuf.messages.Text? get() = (content as? Content.Text)?.value

    val image: ImageAsset? get() = (content as? Content.Image)?.value

    val knock: com.dorrotra.kalium.protobuf.messages.Knock? get() = (content as? Content.Knock)?.value

    val asset: com.dorrotra.kalium.protobuf.messages.Asset? get() = (content as? Content.Asset)?.value

    val location: com.dorrotra.kalium.protobuf.messages.Location? get() = (content as? Content.Location)?.value

    /**
     * Merging another message into this one goes through protoMergeImpl, which is driven by the
     * descriptor below.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)

    override val descriptor get() = Ephemeral.descriptor

    /**
     * The private constructor limits Content to the nested variants, and each variant wraps
     * exactly one value.
     */
    sealed class Content<V> private constructor(value: V) : Message.OneOf<V>(value) {
        /**
         * The fully qualified type is needed because this nested class named Text hides the
         * top-level Text message.
         */
        class Text(text: com.dorrotra.kalium.protobuf.messages.Text) : Content<com.dorrotra.kalium.protobuf.messages.Text>(text)

        class Image(image: ImageAsset) : Content<ImageAsset>(image)

        class Knock(knock: com.dorrotra.kalium.protobuf.messages.Knock) : Content<com.dorrotra.kalium.protobuf.messages.Knock>(knock)

        class Asset(asset: com.dorrotra.kalium.protobuf.messages.Asset) : Content<com.dorrotra.kalium.protobuf.messages.Asset>(asset)

        class Location(location: com.dorrotra.kalium.protobuf.messages.Location) : Content<com.dorrotra.kalium.protobuf.messages.Location>(location)
    }

    companion object : Message.Companion<Ephemeral> {
        /**
         * Field 1 is a presence-tracked int64. Fields 2 to 6 are flagged oneofMember, tying them
         * to the single content slot.
         */
        override val descriptor: MessageDescriptor<Ephemeral> =
            MessageDescriptor<Ephemeral>(
                "Ephemeral", Ephemeral::class, this, listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "expire_after_millis",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Int64(hasPresence = true),
                        jsonName = "expireAfterMillis",
                        value = Ephemeral::expireAfterMillis
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "text",
                        number = 2,
                        type = FieldDescriptor.Type.Message(Text.Companion),
                        oneofMember = true,
                        jsonName = "text",
                        value = Ephemeral::text
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "image",
                        number = 3,
                        type = FieldDescriptor.Type.Message(ImageAsset.Companion),
                        oneofMember = true,
                        jsonName = "image",
                        value = Ephemeral::image
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "knock",
                        number = 4,
                        type = FieldDescriptor.Type.Message(Knock.Companion),
                        oneofMember = true,
                        jsonName = "knock",
                        value = Ephemeral::knock
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "asset",
                        number = 5,
                        type = FieldDescriptor.Type.Message(Asset.Companion),
                        oneofMember = true,
                        jsonName = "asset",
                        value = Ephemeral::asset
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "location",
                        number = 6,
                        type = FieldDescriptor.Type.Message(Location.Companion),
                        oneofMember = true,
                        jsonName = "location",
                        value = Ephemeral::location
                    )
                )
            )

        /**
         * Decoding reads fields by number through decodeWithImpl, using the descriptor above.
         */
        override fun decodeWith(u: MessageDecoder) = decodeWithImpl(u)
    }
}
