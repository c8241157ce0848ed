/*
 * Defines the Asset protobuf message and its nested messages on the pbandk runtime. An Asset
 * carries optional original-file details, a preview, a read-confirmation flag, a legal-hold
 * status, and a oneof status that holds either a not-uploaded reason or the remote data of an
 * upload. Each message is an immutable data class whose companion holds a MessageDescriptor
 * listing field names, numbers, wire types and property getters; pbandk's generic encoding and
 * merging read those getters, and decoding enters through each companion's decodeWith. Oneof
 * groups are sealed OneOf wrappers that the descriptor reaches through nullable getters which cast
 * the wrapper to one variant. Some nested messages are shared: RemoteData serves both
 * Asset.uploaded and Preview.remote, and ImageMetaData appears in both Original and Preview
 * metadata.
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
 * Top-level message in which every property defaults to null, so Asset() is a valid empty message.
 * The oneof is a single status property, so it can hold at most one of notUploaded or uploaded.
 * unknownFields keeps entries the descriptor does not name, keyed by field number, and defaults to
 * an empty map.
 */
@Export
public data class Asset(
        public val original: Original? = null,
        public val preview: Preview? = null,
        public val expectsReadConfirmation: Boolean? = null,
        public val legalHoldStatus: LegalHoldStatus? = null,
        public val status: Status<*>? = null,
        override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {
    /**
     * The Message default implementation computes the encoded size on first access, and the result
     * is then cached. Caching is sound only because every property is a val and the instance never
     * changes; the cache belongs to one instance, so a copy() computes its own.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * Operator form of merging, so a + b yields an Asset. All the work is delegated to
     * protoMergeImpl.
     */
    public override operator fun plus(other: Message?): Asset = protoMergeImpl(other)

    /**
     * Returns the reason only when status is the NotUploaded variant; a null status or an Uploaded
     * status gives null. The descriptor uses this getter as the value accessor for field 3.
     */
    public val notUploaded: NotUploaded?
        get() = (status as? Status.NotUploaded)?.value

    /**
     * Counterpart of notUploaded for field 4: the upload's RemoteData, or null for any other
     * status. Both getters read the same status property, so for a given Asset at most one of them
     * is non-null.
     */
    public val uploaded: RemoteData?
        get() = (status as? Status.Uploaded)?.value

    /**
     * Every instance returns the single companion descriptor instead of holding its own.
     */
    override val descriptor: MessageDescriptor<Asset>
        get() = Companion.descriptor

    /**
     * The companion serves as Asset's Message.Companion, giving pbandk a decoding hook and the
     * field table without needing an instance.
     */
    public companion object : Message.Companion<Asset> {
        /**
         * An Asset with every field unset, built once on first use. Original, Preview, RemoteData
         * and ImageMetaData have constructor parameters without defaults and get no such property.
         */
        public val defaultInstance: Asset by lazy { Asset() }

        /**
         * Decoding hook required by Message.Companion; it only forwards the decoder to
         * decodeWithImpl.
         */
        override fun decodeWith(u: MessageDecoder): Asset = Asset.decodeWithImpl(u)

        /**
         * Field table in ascending field-number order. Each entry passes this::descriptor as a
         * property reference rather than a value because descriptor is still being assigned while
         * this list is built, and reading it directly here would give null. The two entries marked
         * oneofMember belong to status and read their values through the notUploaded and uploaded
         * getters; every other entry points at a constructor property. name keeps the snake_case
         * proto name, while jsonName is the camelCase form.
         */
        override val descriptor: MessageDescriptor<Asset> = MessageDescriptor(
                fullName = "Asset",
                messageClass = Asset::class,
                messageCompanion = this,
                fields = listOf(
                        FieldDescriptor(
                                messageDescriptor = this::descriptor,
                                name = "original",
                                number = 1,
                                type = FieldDescriptor.Type.Message(messageCompanion = Original),
                                jsonName = "original",
                                value = Asset::original
                        ),
                        FieldDescriptor(
                                messageDescriptor = this::descriptor,
                                name = "not_uploaded",
                                number = 3,
                                type = FieldDescriptor.Type.Enum(enumCompanion = NotUploaded, hasPresence = true),
                                jsonName = "notUploaded",
                                value = Asset::notUploaded,
                                oneofMember = true
                        ),
                        FieldDescriptor(
                                messageDescriptor = this::descriptor,
                                name = "uploaded",
                                number = 4,
                                type = FieldDescriptor.Type.Message(messageCompanion = RemoteData),
                                jsonName = "uploaded",
                                value = Asset::uploaded,
                                oneofMember = true
                        ),
                        FieldDescriptor(
                                messageDescriptor = this::descriptor,
                                name = "preview",
                                number = 5,
                                type = FieldDescriptor.Type.Message(messageCompanion = Preview),
                                jsonName = "preview",
                                value = Asset::preview
                        ),
                        FieldDescriptor(
                                messageDescriptor = this::descriptor,
                                name = "expects_read_confirmation",
                                number = 6,
                                type = FieldDescriptor.Type.Primitive.Bool(hasPresence = true),
                                jsonName = "expectsReadConfirmation",
                                value = Asset::expectsReadConfirmation
                        ),
                        FieldDescriptor(
                                messageDescriptor = this::descriptor,
                                name = "legal_hold_status",
                                number = 7,
                                type = FieldDescriptor.Type.Enum(enumCompanion = LegalHoldStatus, hasPresence = true),
                                jsonName = "legalHoldStatus",
                                value = Asset::legalHoldStatus
                        )
                )
        )
    }

    /**
     * Wrapper for the status oneof, where the type parameter is the payload type. The sealed
     * hierarchy limits status to the two variants below, so a when-expression over it can be
     * exhaustive.
     */
    public sealed class Status<V>(value: V) : Message.OneOf<V>(value) {
        /**
         * The default payload is fromValue(0), which finds CANCELLED because that object's value
         * is 0; so Status.NotUploaded() with no argument means CANCELLED.
         */
        public class NotUploaded(notUploaded: Asset.NotUploaded = Asset.NotUploaded.fromValue(0)) : Status<Asset.NotUploaded>(notUploaded)

        /**
         * This variant has no default, so an uploaded status must always be given its RemoteData.
         */
        public class Uploaded(uploaded: RemoteData) : Status<RemoteData>(uploaded)
    }

    /**
     * Details of the original file. mimeType and size have no defaults, so every Original must be
     * built with both, and their descriptor entries are the only ones here whose getters never
     * return null. size is a uint64 on the wire held in a signed Long, so a value above
     * Long.MAX_VALUE shows up as negative.
     */
    public data class Original(
            public val mimeType: String,
            public val size: Long,
            public val name: String? = null,
            public val source: String? = null,
            public val caption: String? = null,
            public val metaData: MetaData<*>? = null,
            override val unknownFields: Map<Int, UnknownField> = mapOf()
    ) : Message {
        override val protoSize: Int by lazy { super.protoSize }

        public override operator fun plus(other: Message?): Original = protoMergeImpl(other)

        /**
         * The three getters below split metaData by variant for descriptor fields 4, 5 and 6. For
         * example, if metaData is MetaData.Video(v), then video returns v, while image and audio
         * return null.
         */
        public val image: ImageMetaData?
            get() = (metaData as? MetaData.Image)?.value

        public val video: VideoMetaData?
            get() = (metaData as? MetaData.Video)?.value

        public val audio: AudioMetaData?
            get() = (metaData as? MetaData.Audio)?.value

        override val descriptor: MessageDescriptor<Original>
            get() = Companion.descriptor

        public companion object : Message.Companion<Original> {
            override fun decodeWith(u: MessageDecoder): Original = Original.decodeWithImpl(u)

            /**
             * Fields 1 to 8 in number order, which differs from constructor order: source (7) and
             * caption (8) are listed after the oneof members 4 to 6. As in Asset, the oneof
             * entries read through the image, video and audio getters and not through metaData
             * itself.
             */
            override val descriptor: MessageDescriptor<Original> = MessageDescriptor(
                    fullName = "Asset.Original",
                    messageClass = Original::class,
                    messageCompanion = this,
                    fields = listOf(
                            FieldDescriptor(
                                    messageDescriptor = this::descriptor,
                                    name = "mime_type",
                                    number = 1,
                                    type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                                    jsonName = "mimeType",
                                    value = Original::mimeType
                            ),
                            FieldDescriptor(
                                    messageDescriptor = this::descriptor,
                                    name = "size",
                                    number = 2,
                                    type = FieldDescriptor.Type.Primitive.UInt64(hasPresence = true),
                                    jsonName = "size",
                                    value = Original::size
                            ),
                            FieldDescriptor(
                                    messageDescriptor = this::descriptor,
                                    name = "name",
                                    number = 3,
                                    type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                                    jsonName = "name",
                                    value = Original::name
                            ),
                            FieldDescriptor(
                                    messageDescriptor = this::descriptor,
                                    name = "image",
                                    number = 4,
                                    type = FieldDescriptor.Type.Message(messageCompanion = ImageMetaData),
                                    jsonName = "image",
                                    value = Original::image,
                                    oneofMember = true
                            ),
                            FieldDescriptor(
                                    messageDescriptor = this::descriptor,
                                    name = "video",
                                    number = 5,
                                    type = FieldDescriptor.Type.Message(messageCompanion = VideoMetaData),
                                    jsonName = "video",
                                    value = Original::video,
                                    oneofMember = true
                            ),
                            FieldDescriptor(
                                    messageDescriptor = this::descriptor,
                                    name = "audio",
                                    number = 6,
                                    type = FieldDescriptor.Type.Message(messageCompanion = AudioMetaData),
                                    jsonName = "audio",
                                    value = Original::audio,
                                    oneofMember = true
                            ),
                            FieldDescriptor(
                                    messageDescriptor = this::descriptor,
                                    name = "source",
                                    number = 7,
                                    type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                                    jsonName = "source",
                                    value = Original::source
                            ),
                            FieldDescriptor(
                                    messageDescriptor = this::descriptor,
                                    name = "caption",
                                    number = 8,
                                    type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                                    jsonName = "caption",
                                    value = Original::caption
                            )
                    )
            )
        }

        /**
         * Oneof for the media details of the original. metaData holds exactly one of image, video
         * or audio, or none when it is null.
         */
        public sealed class MetaData<V>(value: V) : Message.OneOf<V>(value) {
            public class Image(image: ImageMetaData) : MetaData<ImageMetaData>(image)

            public class Video(video: VideoMetaData) : MetaData<VideoMetaData>(video)

            public class Audio(audio: AudioMetaData) : MetaData<AudioMetaData>(audio)
        }
    }

    /**
     * Open enum: the known values are the CANCELLED and FAILED objects, and any other number is
     * kept in value as an UNRECOGNIZED instance.
     */
    public sealed class NotUploaded(override val value: Int, override val name: String? = null) : Message.Enum {
        /**
         * Equality looks only at the number, so UNRECOGNIZED(0) equals CANCELLED, and two
         * UNRECOGNIZED(5) instances created separately are equal. hashCode below hashes the same
         * number so that it stays consistent with this.
         */
        override fun equals(other: Any?): Boolean = other is NotUploaded && other.value == value

        override fun hashCode(): Int = value.hashCode()

        /**
         * A null name marks an unknown value. UNRECOGNIZED(5) prints as
         * Asset.NotUploaded.UNRECOGNIZED(value=5), while FAILED prints as
         * Asset.NotUploaded.FAILED(value=1).
         */
        override fun toString(): String = "Asset.NotUploaded.${name ?: "UNRECOGNIZED"}(value=$value)"

        public object CANCELLED : NotUploaded(0, "CANCELLED")

        public object FAILED : NotUploaded(1, "FAILED")

        /**
         * Produced by fromValue for numbers outside the known set. It carries no name, and each
         * lookup creates a new instance.
         */
        public class UNRECOGNIZED(value: Int) : NotUploaded(value)

        public companion object : Message.Enum.Companion<NotUploaded> {
            /**
             * Built on first use and then reused. The list holds only the known values, so no
             * UNRECOGNIZED instance ever appears in it.
             */
            public val values: List<NotUploaded> by lazy { listOf(CANCELLED, FAILED) }

            /**
             * Linear search over the known values: fromValue(1) returns FAILED, and fromValue(7)
             * returns a new UNRECOGNIZED(7). It never throws, so numbers this enum does not list
             * are still accepted.
             */
            override fun fromValue(value: Int): NotUploaded = values.find { it.value == value } ?: UNRECOGNIZED(value)

            /**
             * Unlike fromValue, this rejects unknown input. The name must match a known value
             * exactly, including case, so fromName("FAILED") returns FAILED, but
             * fromName("failed") or fromName("UNRECOGNIZED") throws IllegalArgumentException.
             */
            override fun fromName(name: String): NotUploaded = values.find { it.name == name } ?:
                throw IllegalArgumentException("No NotUploaded with name: $name")
        }
    }

    /**
     * Preview details. mimeType and size are required constructor arguments, and size, like
     * Original.size, is a uint64 held in a Long. remote reuses the RemoteData message also used by
     * Asset.uploaded, and metaData is a oneof whose only variant is an image.
     */
    public data class Preview(
            public val mimeType: String,
            public val size: Long,
            public val remote: RemoteData? = null,
            public val metaData: MetaData<*>? = null,
            override val unknownFields: Map<Int, UnknownField> = mapOf()
    ) : Message {
        override val protoSize: Int by lazy { super.protoSize }

        public override operator fun plus(other: Message?): Preview = protoMergeImpl(other)

        /**
         * The only metaData accessor, backing descriptor field 4; it returns null when metaData is
         * null.
         */
        public val image: ImageMetaData?
            get() = (metaData as? MetaData.Image)?.value

        override val descriptor: MessageDescriptor<Preview>
            get() = Companion.descriptor

        /**
         * Like Original's companion, this one has no defaultInstance, because mimeType and size
         * must be supplied.
         */
        public companion object : Message.Companion<Preview> {
            override fun decodeWith(u: MessageDecoder): Preview = Preview.decodeWithImpl(u)

            /**
             * Fields 1 to 4 in number order. Only image is marked oneofMember; remote is a plain
             * optional message field read directly from its property.
             */
            override val descriptor: MessageDescriptor<Preview> = MessageDescriptor(
                    fullName = "Asset.Preview",
                    messageClass = Preview::class,
                    messageCompanion = this,
                    fields = listOf(
                            FieldDescriptor(
                                    messageDescriptor = this::descriptor,
                                    name = "mime_type",
                                    number = 1,
                                    type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                                    jsonName = "mimeType",
                                    value = Preview::mimeType
                            ),
                            FieldDescriptor(
                                    messageDescriptor = this::descriptor,
                                    name = "size",
                                    number = 2,
                                    type = FieldDescriptor.Type.Primitive.UInt64(hasPresence = true),
                                    jsonName = "size",
                                    value = Preview::size
                            ),
                            FieldDescriptor(
                                    messageDescriptor = this::descriptor,
                                    name = "remote",
                                    number = 3,
                                    type = FieldDescriptor.Type.Message(messageCompanion = RemoteData),
                                    jsonName = "remote",
                                    value = Preview::remote
                            ),
                            FieldDescriptor(
                                    messageDescriptor = this::descriptor,
                                    name = "image",
                                    number = 4,
                                    type = FieldDescriptor.Type.Message(messageCompanion = ImageMetaData),
                                    jsonName = "image",
                                    value = Preview::image,
                                    oneofMember = true
                            )
                    )
            )
        }

        /**
         * Sealed wrapper with the Image variant only, so metaData is either null or an image.
         */
        public sealed class MetaData<V>(value: V) : Message.OneOf<V>(value) {
            public class Image(image: ImageMetaData) : MetaData<ImageMetaData>(image)
        }
    }

    /**
     * otrKey and sha256 are required ByteArr values with no defaults. assetId, assetToken,
     * assetDomain and encryption are optional and default to null.
     */
    public data class RemoteData(
            public val otrKey: ByteArr,
            public val sha256: ByteArr,
            public val assetId: String? = null,
            public val assetToken: String? = null,
            public val assetDomain: String? = null,
            public val encryption: EncryptionAlgorithm? = null,
            override val unknownFields: Map<Int, UnknownField> = mapOf()
    ) : Message {
        override val protoSize: Int by lazy { super.protoSize }

        public override operator fun plus(other: Message?): RemoteData = protoMergeImpl(other)

        override val descriptor: MessageDescriptor<RemoteData>
            get() = Companion.descriptor

        public companion object : Message.Companion<RemoteData> {
            override fun decodeWith(u: MessageDecoder): RemoteData = RemoteData.decodeWithImpl(u)

            /**
             * Entries follow field numbers, not constructor order: asset_domain is number 7 and is
             * listed after encryption (6), although assetDomain comes before encryption in the
             * constructor. Changing a number here changes the wire format, while reordering
             * constructor parameters leaves encoding unchanged but breaks positional calls.
             */
            override val descriptor: MessageDescriptor<RemoteData> = MessageDescriptor(
                    fullName = "Asset.RemoteData",
                    messageClass = RemoteData::class,
                    messageCompanion = this,
                    fields = listOf(
                            FieldDescriptor(
                                    messageDescriptor = this::descriptor,
                                    name = "otr_key",
                                    number = 1,
                                    type = FieldDescriptor.Type.Primitive.Bytes(hasPresence = true),
                                    jsonName = "otrKey",
                                    value = RemoteData::otrKey
                            ),
                            FieldDescriptor(
                                    messageDescriptor = this::descriptor,
                                    name = "sha256",
                                    number = 2,
                                    type = FieldDescriptor.Type.Primitive.Bytes(hasPresence = true),
                                    jsonName = "sha256",
                                    value = RemoteData::sha256
                            ),
                            FieldDescriptor(
                                    messageDescriptor = this::descriptor,
                                    name = "asset_id",
                                    number = 3,
                                    type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                                    jsonName = "assetId",
                                    value = RemoteData::assetId
                            ),
                            FieldDescriptor(
                                    messageDescriptor = this::descriptor,
                                    name = "asset_token",
                                    number = 5,
                                    type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                                    jsonName = "assetToken",
                                    value = RemoteData::assetToken
                            ),
                            FieldDescriptor(
                                    messageDescriptor = this::descriptor,
                                    name = "encryption",
                                    number = 6,
                                    type = FieldDescriptor.Type.Enum(enumCompanion = EncryptionAlgorithm, hasPresence = true),
                                    jsonName = "encryption",
                                    value = RemoteData::encryption
                            ),
                            FieldDescriptor(
                                    messageDescriptor = this::descriptor,
                                    name = "asset_domain",
                                    number = 7,
                                    type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                                    jsonName = "assetDomain",
                                    value = RemoteData::assetDomain
                            )
                    )
            )
        }
    }

    /**
     * Image dimensions as required Int values, plus an optional tag. Both Original.MetaData.Image
     * and Preview.MetaData.Image wrap this message.
     */
    public data class ImageMetaData(
            public val width: Int,
            public val height: Int,
            public val tag: String? = null,
            override val unknownFields: Map<Int, UnknownField> = mapOf()
    ) : Message {
        override val protoSize: Int by lazy { super.protoSize }

        public override operator fun plus(other: Message?): ImageMetaData = protoMergeImpl(other)

        override val descriptor: MessageDescriptor<ImageMetaData>
            get() = Companion.descriptor

        public companion object : Message.Companion<ImageMetaData> {
            override fun decodeWith(u: MessageDecoder): ImageMetaData = ImageMetaData.decodeWithImpl(u)

            /**
             * Fields 1 to 3 in order. width and height use Int32 encoding, matching their Int
             * properties.
             */
            override val descriptor: MessageDescriptor<ImageMetaData> = MessageDescriptor(
                    fullName = "Asset.ImageMetaData",
                    messageClass = ImageMetaData::class,
                    messageCompanion = this,
                    fields = listOf(
                            FieldDescriptor(
                                    messageDescriptor = this::descriptor,
                                    name = "width",
                                    number = 1,
                                    type = FieldDescriptor.Type.Primitive.Int32(hasPresence = true),
                                    jsonName = "width",
                                    value = ImageMetaData::width
                            ),
                            FieldDescriptor(
                                    messageDescriptor = this::descriptor,
                                    name = "height",
                                    number = 2,
                                    type = FieldDescriptor.Type.Primitive.Int32(hasPresence = true),
                                    jsonName = "height",
                                    value = ImageMetaData::height
                            ),
                            FieldDescriptor(
                                    messageDescriptor = this::descriptor,
                                    name = "tag",
                                    number = 3,
                                    type = FieldDescriptor.Type.Primitive.String(hasPresence = true),
                                    jsonName = "tag",
                                    value = ImageMetaData::tag
                            )
                    )
            )
        }
    }

    /**
     * Video metadata in which every field is optional, so VideoMetaData() is valid and backs the
     * defaultInstance below. durationInMillis is a uint64 on the wire held in a signed Long.
     */
    public data class VideoMetaData(
            public val width: Int? = null,
            public val height: Int? = null,
            public val durationInMillis: Long? = null,
            override val unknownFields: Map<Int, UnknownField> = mapOf()
    ) : Message {
        override val protoSize: Int by lazy { super.protoSize }

        public override operator fun plus(other: Message?): VideoMetaData = protoMergeImpl(other)

        override val descriptor: MessageDescriptor<VideoMetaData>
            get() = Companion.descriptor

        public companion object : Message.Companion<VideoMetaData> {
            /**
             * Empty video metadata built once on first use. Under data-class equality it equals
             * any VideoMetaData() with no fields set and no unknown fields.
             */
            public val defaultInstance: VideoMetaData by lazy { VideoMetaData() }

            override fun decodeWith(u: MessageDecoder): VideoMetaData = VideoMetaData.decodeWithImpl(u)

            override val descriptor: MessageDescriptor<VideoMetaData> = MessageDescriptor(
                    fullName = "Asset.VideoMetaData",
                    messageClass = VideoMetaData::class,
                    messageCompanion = this,
                    fields = listOf(
                            FieldDescriptor(
                                    messageDescriptor = this::descriptor,
                                    name = "width",
                                    number = 1,
                                    type = FieldDescriptor.Type.Primitive.Int32(hasPresence = true),
                                    jsonName = "width",
                                    value = VideoMetaData::width
                            ),
                            FieldDescriptor(
                                    messageDescriptor = this::descriptor,
                                    name = "height",
                                    number = 2,
                                    type = FieldDescriptor.Type.Primitive.Int32(hasPresence = true),
                                    jsonName = "height",
                                    value = VideoMetaData::height
                            ),
                            FieldDescriptor(
                                    messageDescriptor = this::descriptor,
                                    name = "duration_in_millis",
                                    number = 3,
                                    type = FieldDescriptor.Type.Primitive.UInt64(hasPresence = true),
                                    jsonName = "durationInMillis",
                                    value = VideoMetaData::durationInMillis
                            )
                    )
            )
        }
    }

    /**
     * Audio metadata with an optional duration and an optional loudness byte array, both
     * defaulting to null, so AudioMetaData() backs the defaultInstance below.
     */
    public data class AudioMetaData(
            public val durationInMillis: Long? = null,
            public val normalizedLoudness: ByteArr? = null,
            override val unknownFields: Map<Int, UnknownField> = mapOf()
    ) : Message {
        override val protoSize: Int by lazy { super.protoSize }

        public override operator fun plus(other: Message?): AudioMetaData = protoMergeImpl(other)

        override val descriptor: MessageDescriptor<AudioMetaData>
            get() = Companion.descriptor

        public companion object : Message.Companion<AudioMetaData> {
            public val defaultInstance: AudioMetaData by lazy { AudioMetaData() }

            override fun decodeWith(u: MessageDecoder): AudioMetaData = AudioMetaData.decodeWithImpl(u)

            /**
             * normalized_loudness uses field number 3 while duration uses 1. These numbers, not
             * the property order, decide the tag each value is written with.
             */
            override val descriptor: MessageDescriptor<AudioMetaData> = MessageDescriptor(
                    fullName = "Asset.AudioMetaData",
                    messageClass = AudioMetaData::class,
                    messageCompanion = this,
                    fields = listOf(
                            FieldDescriptor(
                                    messageDescriptor = this::descriptor,
                                    name = "duration_in_millis",
                                    number = 1,
                                    type = FieldDescriptor.Type.Primitive.UInt64(hasPresence = true),
                                    jsonName = "durationInMillis",
                                    value = AudioMetaData::durationInMillis
                            ),
                            FieldDescriptor(
                                    messageDescriptor = this::descriptor,
                                    name = "normalized_loudness",
                                    number = 3,
                                    type = FieldDescriptor.Type.Primitive.Bytes(hasPresence = true),
                                    jsonName = "normalizedLoudness",
                                    value = AudioMetaData::normalizedLoudness
                            )
                    )
            )
        }
    }
}
