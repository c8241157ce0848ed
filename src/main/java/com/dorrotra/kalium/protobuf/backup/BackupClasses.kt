/*
 * Holds the contents of a backup as read-only protobuf message classes for pbandk. BackupData is
 * the root, with one BackupInfo plus lists of conversations, messages and users. Messages name
 * their sender and their conversation by ExportedQualifiedId. A message's content and an asset's
 * metadata are sealed one-of cases. Decoding goes from each companion's decodeWith to
 * decodeWithImpl, and merging from plus to protoMergeImpl. Every class carries unknownFields for
 * fields it does not model.
 */
package com.dorrotra.kalium.protobuf.backup

import pbandk.ByteArr
import pbandk.Export
import pbandk.InvalidProtocolBufferException
import pbandk.JsName
import pbandk.ListWithSize
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.UnknownField

// The 13 backup classes in a second shape (no descriptors, so they cannot be encoded). The built copies
// are the files beside this one, one class each; this file stays out of the build (build/left-out.txt).

@Suppress("INAPPLICABLE_JVM_NAME", "NOTHING_TO_INLINE", "RedundantVisibilityModifier")

@Export data class BackupData(
    val info: BackupInfo,
    val conversations: List<ExportedConversation>,
    val messages: List<ExportedMessage>,
    val users: List<ExportUser>,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging with null or with a message of another type returns this instance unchanged.
     */
    override operator fun plus(other: Message?): BackupData = protoMergeImpl(other)
    /**
     * As a Message.Companion, this object is what pbandk's decode helpers take to build a
     * BackupData: they call decodeWith, which passes the reader on to decodeWithImpl.
     */
    companion object : Message.Companion<BackupData> {
        override fun decodeWith(u: MessageDecoder): BackupData = decodeWithImpl(u)
    }
}

/**
 * Describes the backup itself; userId has the same two-part shape as the ids inside the users,
 * conversations and messages lists.
 */
@Export data class BackupInfo(
    val platform: String,
    val version: String,
    val userId: ExportedQualifiedId,
    val creationTime: Long,
    val clientId: String,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging delegates to protoMergeImpl, the same helper every class here uses for plus.
     */
    override operator fun plus(other: Message?): BackupInfo = protoMergeImpl(other)
    companion object : Message.Companion<BackupInfo> {
        override fun decodeWith(u: MessageDecoder): BackupInfo = decodeWithImpl(u)
    }
}

/**
 * Users are exported with id, name and handle only, all three non-null.
 */
@Export data class ExportUser(
    val id: ExportedQualifiedId,
    val name: String,
    val handle: String,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): ExportUser = protoMergeImpl(other)
    companion object : Message.Companion<ExportUser> {
        override fun decodeWith(u: MessageDecoder): ExportUser = decodeWithImpl(u)
    }
}

/**
 * Keeps value and domain as two fields, unlike the database's single "value@domain" text, so an id
 * needs no splitting at '@' here.
 */
@Export data class ExportedQualifiedId(
    val value: String,
    val domain: String,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): ExportedQualifiedId = protoMergeImpl(other)
    companion object : Message.Companion<ExportedQualifiedId> {
        override fun decodeWith(u: MessageDecoder): ExportedQualifiedId = decodeWithImpl(u)
    }
}

@Export data class ExportedConversation(
    val id: ExportedQualifiedId,
    val name: String,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Conversations carry only id and name; messages refer to them by that id.
     */
    override operator fun plus(other: Message?): ExportedConversation = protoMergeImpl(other)
    companion object : Message.Companion<ExportedConversation> {
        override fun decodeWith(u: MessageDecoder): ExportedConversation = decodeWithImpl(u)
    }
}

/**
 * content is null when the stream held none of the text, asset or location fields.
 */
@Export data class ExportedMessage(
    val id: String,
    val timeIso: Long,
    val senderUserId: ExportedQualifiedId,
    val senderClientId: String,
    val conversationId: ExportedQualifiedId,
    val webPk: Long?,
    val content: ExportedMessage.Content<*>?,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging with a non-ExportedMessage or null leaves this message as is.
     */
    override operator fun plus(other: Message?): ExportedMessage = protoMergeImpl(other)

    /**
     * Each variant wraps exactly one message type. The type parameter records which one, so
     * callers can match on the case and read value.
     */
    sealed class Content<T> {
        // Text, Asset and Location are the only cases, so a when over Content needs just these
        // three branches to be exhaustive.
        data class Text(val value: ExportedText) : Content<ExportedText>()
        data class Asset(val value: ExportedAsset) : Content<ExportedAsset>()
        data class Location(val value: ExportedLocation) : Content<ExportedLocation>()
    }
    companion object : Message.Companion<ExportedMessage> {
        override fun decodeWith(u: MessageDecoder): ExportedMessage = decodeWithImpl(u)
    }
}

@Export data class ExportedText(
    val content: String,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): ExportedText = protoMergeImpl(other)
    companion object : Message.Companion<ExportedText> {
        override fun decodeWith(u: MessageDecoder): ExportedText = decodeWithImpl(u)
    }
}

/**
 * An asset's core parts (mimetype, size, otrKey, sha256, assetId) are non-null. name, token,
 * domain, encryption and metaData are nullable, so a consumer must handle null for each. otrKey
 * and sha256 are bytes wrapped in pbandk's ByteArr.
 */
@Export data class ExportedAsset(
    val mimetype: String,
    val size: Long,
    val name: String?,
    val otrKey: ByteArr,
    val sha256: ByteArr,
    val assetId: String,
    val assetToken: String?,
    val assetDomain: String?,
    val encryption: ExportedEncryptionAlgorithm?,
    val metaData: ExportedAsset.MetaData<*>?,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): ExportedAsset = protoMergeImpl(other)

    /**
     * Each variant wraps one metadata message type; an asset carries at most one of them.
     */
    sealed class MetaData<T> {
        data class Image(val value: ExportedImageMetaData) : MetaData<ExportedImageMetaData>()
        data class Video(val value: ExportedVideoMetaData) : MetaData<ExportedVideoMetaData>()
        data class Audio(val value: ExportedAudioMetaData) : MetaData<ExportedAudioMetaData>()
        data class Generic(val value: ExportedGenericMetaData) : MetaData<ExportedGenericMetaData>()
    }
    companion object : Message.Companion<ExportedAsset> {
        override fun decodeWith(u: MessageDecoder): ExportedAsset = decodeWithImpl(u)
    }
}

/**
 * Unlike video metadata, width and height here are non-null Ints, so a decoded image always has
 * values for both.
 */
@Export data class ExportedImageMetaData(
    val width: Int,
    val height: Int,
    val tag: String?,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): ExportedImageMetaData = protoMergeImpl(other)
    companion object : Message.Companion<ExportedImageMetaData> {
        override fun decodeWith(u: MessageDecoder): ExportedImageMetaData = decodeWithImpl(u)
    }
}

@Export data class ExportedVideoMetaData(
    val width: Int?,
    val height: Int?,
    val durationInMillis: Long?,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): ExportedVideoMetaData = protoMergeImpl(other)
    companion object : Message.Companion<ExportedVideoMetaData> {
        // Every field is nullable, so the default is all-null. lazy builds it on first use and
        // then hands out the same instance.
        val defaultInstance: ExportedVideoMetaData by lazy { ExportedVideoMetaData(null, null, null) }
        override fun decodeWith(u: MessageDecoder): ExportedVideoMetaData = decodeWithImpl(u)
    }
}

/**
 * normalizedLoudness is kept as raw bytes in a ByteArr and is not interpreted by this class.
 */
@Export data class ExportedAudioMetaData(
    val durationInMillis: Long?,
    val normalizedLoudness: ByteArr?,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): ExportedAudioMetaData = protoMergeImpl(other)
    companion object : Message.Companion<ExportedAudioMetaData> {
        // Built once on first access; both fields null.
        val defaultInstance: ExportedAudioMetaData by lazy { ExportedAudioMetaData(null, null) }
        override fun decodeWith(u: MessageDecoder): ExportedAudioMetaData = decodeWithImpl(u)
    }
}

@Export data class ExportedGenericMetaData(
    val name: String?,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): ExportedGenericMetaData = protoMergeImpl(other)
    companion object : Message.Companion<ExportedGenericMetaData> {
        // Built once on first access; name is null.
        val defaultInstance: ExportedGenericMetaData by lazy { ExportedGenericMetaData(null) }
        override fun decodeWith(u: MessageDecoder): ExportedGenericMetaData = decodeWithImpl(u)
    }
}

/**
 * Longitude comes before latitude in the constructor, the reverse of the latitude and longitude
 * column order in the database adapter. Positional construction must follow this order, or the
 * coordinates swap.
 */
@Export data class ExportedLocation(
    val longitude: Float,
    val latitude: Float,
    val name: String?,
    val zoom: Int?,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    override operator fun plus(other: Message?): ExportedLocation = protoMergeImpl(other)
    companion object : Message.Companion<ExportedLocation> {
        // As for every class here, the field reading for ExportedLocation lives in decodeWithImpl;
        // this line only wires the type to it.
        override fun decodeWith(u: MessageDecoder): ExportedLocation = decodeWithImpl(u)
    }
}

