/*
 * Holds one image's metadata as an immutable protobuf message: the current and original pixel
 * dimensions, a MIME type, a size, and four optional byte fields named for keys, a MAC and a
 * SHA-256 digest. The companion's descriptor ties each Kotlin property to a field number and wire
 * type. pbandk's generic encoder, decoder, size and JSON code use that descriptor. The class only
 * forwards merging and decoding to helpers and caches its encoded size.
 */
package com.dorrotra.kalium.protobuf.messages

import pbandk.ByteArr
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every field of this data class is a val, so a changed value needs copy(). unknownFields keeps
 * any decoded fields whose numbers the descriptor does not list, so they are not dropped.
 */
@Export
data class ImageAsset(
    val tag: String,
    val width: Int,
    val height: Int,
    val originalWidth: Int,
    val originalHeight: Int,
    val mimeType: String,
    val size: Int,
    val otrKey: ByteArr? = null,
    val macKey: ByteArr? = null,
    val mac: ByteArr? = null,
    val sha256: ByteArr? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merge operator required by pbandk's Message. The result comes from protoMergeImpl rather
     * than from code in this class.
     */
    override operator fun plus(other: Message?): ImageAsset = protoMergeImpl(other)
    /**
     * Returns the single companion descriptor, so every instance shares one field table.
     */
    override val descriptor: MessageDescriptor<ImageAsset> get() = Companion.descriptor
    /**
     * The encoded size is computed once per instance on first access and then reused. Because the
     * properties are vals, a later copy() gets its own fresh cache.
     */
    override val protoSize: Int by lazy { super.protoSize }
    /**
     * Implements Message.Companion so pbandk can find the descriptor and the decoder without an
     * instance.
     */
    companion object : Message.Companion<ImageAsset> {
        /**
         * Every FieldDescriptor passes this::descriptor as a property reference instead of a
         * value. That lets each field point back at the descriptor while it is still being built.
         * The field number sets the wire key as (number shl 3) or wireType. For example, width (2,
         * varint) encodes as key 16, and otr_key (8, length-delimited bytes) as key 66. Changing a
         * number breaks compatibility with already encoded data. The name is the snake_case proto
         * name, and jsonName is the camelCase key used for JSON. All eleven fields are declared
         * with hasPresence = true.
         */
        override val descriptor: MessageDescriptor<ImageAsset> = MessageDescriptor(
            fullName = "ImageAsset",
            messageClass = ImageAsset::class,
            messageCompanion = this,
            fields = listOf(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "tag",
                    number = 1,
                    type = FieldDescriptor.Type.Primitive.String(
                        hasPresence = true
                    ),
                    jsonName = "tag",
                    value = ImageAsset::tag
                ),
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "width",
                    number = 2,
                    type = FieldDescriptor.Type.Primitive.Int32(
                        hasPresence = true
                    ),
                    jsonName = "width",
                    value = ImageAsset::width
                ),
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "height",
                    number = 3,
                    type = FieldDescriptor.Type.Primitive.Int32(
                        hasPresence = true
                    ),
                    jsonName = "height",
                    value = ImageAsset::height
                ),
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "original_width",
                    number = 4,
                    type = FieldDescriptor.Type.Primitive.Int32(
                        hasPresence = true
                    ),
                    jsonName = "originalWidth",
                    value = ImageAsset::originalWidth
                ),
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "original_height",
                    number = 5,
                    type = FieldDescriptor.Type.Primitive.Int32(
                        hasPresence = true
                    ),
                    jsonName = "originalHeight",
                    value = ImageAsset::originalHeight
                ),
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "mime_type",
                    number = 6,
                    type = FieldDescriptor.Type.Primitive.String(
                        hasPresence = true
                    ),
                    jsonName = "mimeType",
                    value = ImageAsset::mimeType
                ),
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "size",
                    number = 7,
                    type = FieldDescriptor.Type.Primitive.Int32(
                        hasPresence = true
                    ),
                    jsonName = "size",
                    value = ImageAsset::size
                ),
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "otr_key",
                    number = 8,
                    type = FieldDescriptor.Type.Primitive.Bytes(
                        hasPresence = true
                    ),
                    jsonName = "otrKey",
                    value = ImageAsset::otrKey
                ),
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "mac_key",
                    number = 9,
                    type = FieldDescriptor.Type.Primitive.Bytes(
                        hasPresence = true
                    ),
                    jsonName = "macKey",
                    value = ImageAsset::macKey
                ),
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "mac",
                    number = 10,
                    type = FieldDescriptor.Type.Primitive.Bytes(
                        hasPresence = true
                    ),
                    jsonName = "mac",
                    value = ImageAsset::mac
                ),
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "sha256",
                    number = 11,
                    type = FieldDescriptor.Type.Primitive.Bytes(
                        hasPresence = true
                    ),
                    jsonName = "sha256",
                    value = ImageAsset::sha256
                )
            )
        )
        /**
         * Decoding entry point for pbandk. It hands the MessageDecoder to decodeWithImpl, which
         * builds the ImageAsset.
         */
        override fun decodeWith(u: MessageDecoder): ImageAsset = decodeWithImpl(u)
    }
}
