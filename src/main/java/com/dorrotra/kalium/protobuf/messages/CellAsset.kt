/*
 * Defines a protobuf message describing a cell asset and its three kinds of media metadata, bound
 * to the pbandk runtime. Each class holds its values as read-only constructor properties. Its
 * companion's MessageDescriptor lists the field numbers, wire types and getters that pbandk reads
 * when encoding or writing JSON. Decoding enters through each companion's decodeWith, and merging
 * goes through the plus operator. The image, video and audio variants share a single oneof slot,
 * so a CellAsset carries at most one of them at a time.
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
 * uuid and contentType have no defaults, so every instance must be built with both. The nullable
 * fields default to null, which stands for an absent field because their descriptors set
 * hasPresence. unknownFields holds any decoded field whose number is not in the descriptor, keyed
 * by that number.
 */
@Export
data class CellAsset(
    val uuid: String,
    val contentType: String,
    val initialName: String? = null,
    val initialSize: Long? = null,
    val initialMetaData: InitialMetaData<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Wraps whichever metadata variant is set; the payload is held by Message.OneOf, so one
     * property stores the choice and only one variant can exist at once.
     */
    sealed class InitialMetaData<V>(value: V) : Message.OneOf<V>(value) {
        class Image(image: ImageMetaData) : InitialMetaData<ImageMetaData>(image)
        class Video(video: VideoMetaData) : InitialMetaData<VideoMetaData>(video)
        class Audio(audio: AudioMetaData) : InitialMetaData<AudioMetaData>(audio)
    }

    /**
     * The size is computed by the superclass on first read and then reused for this instance. This
     * works because every property is a val and cannot change after construction.
     */
    @kotlin.Suppress("UNUSED_EXPRESSION")
    private val protoSizeLazy by lazy { super.protoSize }
    override val protoSize: Int get() = protoSizeLazy

    /**
     * Each getter unwraps the oneof only when it holds the matching variant. For example, with
     * initialMetaData = Video(v), image and audio return null and video returns v. The descriptor
     * reads these getters for fields 5 to 7.
     */
    val image: com.dorrotra.kalium.protobuf.messages.CellAsset.ImageMetaData? get() = (initialMetaData as? InitialMetaData.Image)?.value
    val video: com.dorrotra.kalium.protobuf.messages.CellAsset.VideoMetaData? get() = (initialMetaData as? InitialMetaData.Video)?.value
    val audio: com.dorrotra.kalium.protobuf.messages.CellAsset.AudioMetaData? get() = (initialMetaData as? InitialMetaData.Audio)?.value

    /**
     * Combines this message with other through protoMergeImpl; other is nullable, and the result
     * is returned as a new message.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor

    companion object : Message.Companion<CellAsset> {
        /**
         * Each field passes this::descriptor as a reference rather than a value, so a field can
         * point back to the descriptor that is still being built. Fields 5, 6 and 7 are marked
         * oneofMember and map to the image, video and audio getters, not to separate constructor
         * parameters.
         */
        override val descriptor: MessageDescriptor<CellAsset> = MessageDescriptor(
            fullName = "CellAsset",
            messageClass = CellAsset::class,
            messageCompanion = this,
            fields = listOf(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "uuid",
                    number = 1,
                    jsonName = "uuid",
                    type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                    value = CellAsset::uuid
                ),
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "content_type",
                    number = 2,
                    jsonName = "contentType",
                    type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                    value = CellAsset::contentType
                ),
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "initial_name",
                    number = 3,
                    jsonName = "initialName",
                    type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                    value = CellAsset::initialName
                ),
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "initial_size",
                    number = 4,
                    jsonName = "initialSize",
                    type = FieldDescriptor.Type.Primitive.Int64(hasPresence = true),
                    value = CellAsset::initialSize
                ),
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "image",
                    number = 5,
                    jsonName = "image",
                    oneofMember = true,
                    type = FieldDescriptor.Type.Message(ImageMetaData.Companion),
                    value = CellAsset::image
                ),
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "video",
                    number = 6,
                    jsonName = "video",
                    oneofMember = true,
                    type = FieldDescriptor.Type.Message(VideoMetaData.Companion),
                    value = CellAsset::video
                ),
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "audio",
                    number = 7,
                    jsonName = "audio",
                    oneofMember = true,
                    type = FieldDescriptor.Type.Message(AudioMetaData.Companion),
                    value = CellAsset::audio
                )
            )
        )

        /**
         * Builds a CellAsset from the decoder through decodeWithImpl; this is the entry point
         * pbandk uses whenever it reads a CellAsset, including when one is nested in another
         * message.
         */
        override fun decodeWith(u: MessageDecoder): CellAsset = decodeWithImpl(u)
    }

    /**
     * width and height are non-null with no defaults, so unlike the other two variants, an
     * ImageMetaData cannot be built empty.
     */
    data class ImageMetaData(
        val width: Int,
        val height: Int,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        @kotlin.Suppress("UNUSED_EXPRESSION")
        private val protoSizeLazy by lazy { super.protoSize }
        override val protoSize: Int get() = protoSizeLazy

        override operator fun plus(other: Message?) = protoMergeImpl(other)
        override val descriptor get() = Companion.descriptor

        companion object : Message.Companion<ImageMetaData> {
            override val descriptor: MessageDescriptor<ImageMetaData> = MessageDescriptor(
                fullName = "CellAsset.ImageMetaData",
                messageClass = ImageMetaData::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "width",
                        number = 1,
                        jsonName = "width",
                        type = FieldDescriptor.Type.Primitive.Int32(hasPresence = true),
                        value = ImageMetaData::width
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "height",
                        number = 2,
                        jsonName = "height",
                        type = FieldDescriptor.Type.Primitive.Int32(hasPresence = true),
                        value = ImageMetaData::height
                    )
                )
            )

            override fun decodeWith(u: MessageDecoder): ImageMetaData = decodeWithImpl(u)
        }
    }

    /**
     * All three values are optional. A null value marks the field as not present, which is
     * distinct from a present zero.
     */
    data class VideoMetaData(
        val width: Int? = null,
        val height: Int? = null,
        val durationInMillis: Long? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        @kotlin.Suppress("UNUSED_EXPRESSION")
        private val protoSizeLazy by lazy { super.protoSize }
        override val protoSize: Int get() = protoSizeLazy

        override operator fun plus(other: Message?) = protoMergeImpl(other)
        override val descriptor get() = Companion.descriptor

        companion object : Message.Companion<VideoMetaData> {
            /**
             * Built once, on first access, with every field null and no unknown fields; later
             * reads return the same instance.
             */
            val defaultInstance: VideoMetaData by lazy { VideoMetaData() }

            /**
             * duration_in_millis is declared UInt64 but stored in a signed Long. A duration of
             * 2^63 milliseconds or more would therefore read back as a negative number.
             */
            override val descriptor: MessageDescriptor<VideoMetaData> = MessageDescriptor(
                fullName = "CellAsset.VideoMetaData",
                messageClass = VideoMetaData::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "width",
                        number = 1,
                        jsonName = "width",
                        type = FieldDescriptor.Type.Primitive.Int32(hasPresence = true),
                        value = VideoMetaData::width
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "height",
                        number = 2,
                        jsonName = "height",
                        type = FieldDescriptor.Type.Primitive.Int32(hasPresence = true),
                        value = VideoMetaData::height
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "duration_in_millis",
                        number = 3,
                        jsonName = "durationInMillis",
                        type = FieldDescriptor.Type.Primitive.UInt64(hasPresence = true),
                        value = VideoMetaData::durationInMillis
                    )
                )
            )

            /**
             * Reads a VideoMetaData through decodeWithImpl; CellAsset's descriptor refers to this
             * companion for field 6.
             */
            override fun decodeWith(u: MessageDecoder): VideoMetaData = decodeWithImpl(u)
        }
    }

    /**
     * normalizedLoudness is carried as raw protobuf bytes in a ByteArr; this code does not define
     * or check how those bytes are laid out.
     */
    data class AudioMetaData(
        val durationInMillis: Long? = null,
        val normalizedLoudness: ByteArr? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message {
        @kotlin.Suppress("UNUSED_EXPRESSION")
        private val protoSizeLazy by lazy { super.protoSize }
        override val protoSize: Int get() = protoSizeLazy

        override operator fun plus(other: Message?) = protoMergeImpl(other)
        override val descriptor get() = Companion.descriptor

        companion object : Message.Companion<AudioMetaData> {
            /**
             * Lazily created empty AudioMetaData with both fields null, shared by every caller
             * that reads it.
             */
            val defaultInstance: AudioMetaData by lazy { AudioMetaData() }

            /**
             * Field numbers start again at 1 here, because protobuf numbers are scoped to each
             * message. Reusing 1 and 2 does not clash with CellAsset's fields.
             */
            override val descriptor: MessageDescriptor<AudioMetaData> = MessageDescriptor(
                fullName = "CellAsset.AudioMetaData",
                messageClass = AudioMetaData::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "duration_in_millis",
                        number = 1,
                        jsonName = "durationInMillis",
                        type = FieldDescriptor.Type.Primitive.UInt64(hasPresence = true),
                        value = AudioMetaData::durationInMillis
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "normalized_loudness",
                        number = 2,
                        jsonName = "normalizedLoudness",
                        type = FieldDescriptor.Type.Primitive.Bytes(hasPresence = true),
                        value = AudioMetaData::normalizedLoudness
                    )
                )
            )

            /**
             * Reads an AudioMetaData through decodeWithImpl; CellAsset's descriptor refers to this
             * companion for field 7.
             */
            override fun decodeWith(u: MessageDecoder): AudioMetaData = decodeWithImpl(u)
        }
    }
}
