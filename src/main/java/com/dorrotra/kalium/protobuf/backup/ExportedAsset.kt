/*
 * Models one exported file asset as a pbandk protobuf message. It carries a mimetype, size, key
 * bytes, hash bytes and id that callers must supply, along with an optional name, token, domain
 * and encryption algorithm. It can also hold one kind of metadata in a oneof slot. The companion's
 * descriptor maps each property to a protobuf field number and JSON name, and pbandk uses it for
 * encoding and decoding. The image, video, audio and generic getters all read that single metaData
 * slot, so at most one of them is non-null for any instance.
 */
package com.dorrotra.kalium.protobuf.backup

import pbandk.ByteArr
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Properties without defaults must be supplied at construction. unknownFields holds decoded fields
 * whose numbers are not listed in the descriptor, so they are not lost when the message is written
 * again.
 */
@Export
data class ExportedAsset(
    val mimetype: String,
    val size: Long,
    val name: String? = null,
    val otrKey: ByteArr,
    val sha256: ByteArr,
    val assetId: String,
    val assetToken: String? = null,
    val assetDomain: String? = null,
    val encryption: ExportedEncryptionAlgorithm? = null,
    val metaData: ExportedAsset.MetaData<*>? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging is delegated to protoMergeImpl, and other may be null.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    /**
     * The size is computed on first access and then cached. Caching holds up only because every
     * property is a val, so the encoded size cannot change after construction.
     */
    override val protoSize by lazy { super.protoSize }
    /**
     * Every instance returns the one shared descriptor from the companion.
     */
    override val descriptor get() = Companion.descriptor
    /**
     * The safe cast yields null when metaData is null or holds another variant, so an asset
     * carrying Video metadata returns null here. The descriptor reads field 10 through this
     * getter.
     */
    val image: ExportedImageMetaData? get() = (metaData as? MetaData.Image)?.value

    /**
     * Same pattern as image, read by the descriptor for field 11.
     */
    val video: ExportedVideoMetaData? get() = (metaData as? MetaData.Video)?.value

    /**
     * Same pattern as image, read by the descriptor for field 12.
     */
    val audio: ExportedAudioMetaData? get() = (metaData as? MetaData.Audio)?.value

    /**
     * Same pattern as image, read by the descriptor for field 13.
     */
    val generic: ExportedGenericMetaData? get() = (metaData as? MetaData.Generic)?.value

    /**
     * Each subclass wraps exactly one metadata message. Because metaData holds a single subclass
     * instance, only one of fields 10 to 13 can be set at once.
     */
    sealed class MetaData<V>(value: V) : Message.OneOf<V>(value) {
        class Image(image: ExportedImageMetaData) : MetaData<ExportedImageMetaData>(image)

        class Video(video: ExportedVideoMetaData) : MetaData<ExportedVideoMetaData>(video)

        class Audio(audio: ExportedAudioMetaData) : MetaData<ExportedAudioMetaData>(audio)

        class Generic(generic: ExportedGenericMetaData) : MetaData<ExportedGenericMetaData>(generic)
    }

    companion object : Message.Companion<ExportedAsset> {
        /**
         * Forwards the decoder to the decodeWithImpl extension defined for this message.
         */
        override fun decodeWith(u: MessageDecoder) = ExportedAsset.decodeWithImpl(u)

        /**
         * Fields 1 to 9 track presence, and fields 10 to 13 are flagged oneofMember. Renumbering a
         * field would make data encoded with the old numbers decode into a different field or into
         * unknownFields.
         */
        override val descriptor: MessageDescriptor<ExportedAsset> =
            MessageDescriptor(
            "ExportedAsset",
            ExportedAsset::class,
            ExportedAsset.Companion,
                listOf(
                FieldDescriptor(
            Companion::descriptor,
            "mimetype",
            1,
            FieldDescriptor.Type.Primitive.String(hasPresence = true),
            ExportedAsset::mimetype,
            jsonName = "mimetype"
        ),
                FieldDescriptor(
            Companion::descriptor,
            "size",
            2,
            FieldDescriptor.Type.Primitive.Int64(hasPresence = true),
            ExportedAsset::size,
            jsonName = "size"
        ),
                FieldDescriptor(
            Companion::descriptor,
            "name",
            3,
            FieldDescriptor.Type.Primitive.String(hasPresence = true),
            ExportedAsset::name,
            jsonName = "name"
        ),
                FieldDescriptor(
            Companion::descriptor,
            "otr_key",
            4,
            FieldDescriptor.Type.Primitive.Bytes(hasPresence = true),
            ExportedAsset::otrKey,
            jsonName = "otrKey"
        ),
                FieldDescriptor(
            Companion::descriptor,
            "sha256",
            5,
            FieldDescriptor.Type.Primitive.Bytes(hasPresence = true),
            ExportedAsset::sha256,
            jsonName = "sha256"
        ),
                FieldDescriptor(
            Companion::descriptor,
            "asset_id",
            6,
            FieldDescriptor.Type.Primitive.String(hasPresence = true),
            ExportedAsset::assetId,
            jsonName = "assetId"
        ),
                FieldDescriptor(
            Companion::descriptor,
            "asset_token",
            7,
            FieldDescriptor.Type.Primitive.String(hasPresence = true),
            ExportedAsset::assetToken,
            jsonName = "assetToken"
        ),
                FieldDescriptor(
            Companion::descriptor,
            "asset_domain",
            8,
            FieldDescriptor.Type.Primitive.String(hasPresence = true),
            ExportedAsset::assetDomain,
            jsonName = "assetDomain"
        ),
                FieldDescriptor(
            Companion::descriptor,
            "encryption",
            9,
            FieldDescriptor.Type.Enum(ExportedEncryptionAlgorithm, hasPresence = true),
            ExportedAsset::encryption,
            jsonName = "encryption"
        ),
                FieldDescriptor(
            Companion::descriptor,
            "image",
            10,
            FieldDescriptor.Type.Message(ExportedImageMetaData),
            ExportedAsset::image,
            oneofMember = true,
            jsonName = "image"
        ),
                FieldDescriptor(
            Companion::descriptor,
            "video",
            11,
            FieldDescriptor.Type.Message(ExportedVideoMetaData),
            ExportedAsset::video,
            oneofMember = true,
            jsonName = "video"
        ),
                FieldDescriptor(
            Companion::descriptor,
            "audio",
            12,
            FieldDescriptor.Type.Message(ExportedAudioMetaData),
            ExportedAsset::audio,
            oneofMember = true,
            jsonName = "audio"
        ),
                FieldDescriptor(
            Companion::descriptor,
            "generic",
            13,
            FieldDescriptor.Type.Message(ExportedGenericMetaData),
            ExportedAsset::generic,
            oneofMember = true,
            jsonName = "generic"
        )
                )
            )
    }
}
