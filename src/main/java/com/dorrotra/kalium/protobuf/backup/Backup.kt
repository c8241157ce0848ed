/*
 * Decodes and merges the protobuf messages of a backup export through pbandk. The root BackupData
 * holds one BackupInfo header and repeated conversations, messages and users, which reach down to
 * assets, their metadata and locations. Each decodeWithImpl passes MessageDecoder.readMessage a
 * callback that stores every field number it knows into a nullable local. It then builds the
 * message, throwing InvalidProtocolBufferException when a required field never arrived; field
 * numbers it does not list fall through the when, and the map readMessage returns becomes
 * unknownFields. Each protoMergeImpl starts from the incoming message, merges nested messages,
 * concatenates lists and unknown fields, and lets the incoming side's optional fields win unless
 * they are null.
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

/**
 * Returns this unchanged when plus is null or another message type. Otherwise the copy starts from
 * plus, so any scalar in plus wins, while info is merged recursively and each list keeps this
 * side's items before plus's. For example, 2 conversations here and 3 in plus give 5, in that
 * order. unknownFields use Map plus, so on a shared field number the entry from plus replaces this
 * side's entry.
 */
internal fun BackupData.protoMergeImpl(plus: Message?): BackupData = (plus as? BackupData)?.let {
    it.copy(
        info = info.plus(it.info),
        conversations = conversations + it.conversations,
        messages = messages + it.messages,
        users = users + it.users,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * Decoding is a single pass. readMessage calls the callback for each field as it is read, so the
 * locals hold the state built so far, and the return expression runs only after the whole message
 * has been consumed.
 */
internal fun BackupData.Companion.decodeWithImpl(u: MessageDecoder): BackupData {
    var info: BackupInfo? = null
    // These builders stay null until their field first appears, so input without that field
    // allocates none.
    var conversations: ListWithSize.Builder<ExportedConversation>? = null
    var messages: ListWithSize.Builder<ExportedMessage>? = null
    var users: ListWithSize.Builder<ExportUser>? = null
    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            // A singular message field seen twice keeps only the last value. Nothing here merges
            // the two occurrences.
            1 -> info = fieldValue as BackupInfo
            // The builder is created on first use and reused after that, and addAll appends the
            // sequence the decoder yields. Two occurrences carrying 1 and 2 conversations
            // therefore leave 3, in wire order.
            2 -> (conversations ?: ListWithSize.Builder<ExportedConversation>()).also { conversations = it }.addAll(fieldValue as Sequence<ExportedConversation>)
            3 -> (messages ?: ListWithSize.Builder<ExportedMessage>()).also { messages = it }.addAll(fieldValue as Sequence<ExportedMessage>)
            4 -> (users ?: ListWithSize.Builder<ExportUser>()).also { users = it }.addAll(fieldValue as Sequence<ExportUser>)
        }
    }
    // info is required and throws if field 1 never came. Each list is frozen from its builder, and
    // fixed also receives null for a list whose field never appeared.
    return BackupData(
        info = info ?: throw InvalidProtocolBufferException.missingRequiredField("info"),
        conversations = ListWithSize.Builder.fixed(conversations),
        messages = ListWithSize.Builder.fixed(messages),
        users = ListWithSize.Builder.fixed(users),
        unknownFields = unknownFields
    )
}

/**
 * The copy takes platform, version, creationTime and clientId from plus as they are. Only userId
 * is merged, through its own plus.
 */
internal fun BackupInfo.protoMergeImpl(plus: Message?): BackupInfo = (plus as? BackupInfo)?.let {
    it.copy(
        userId = userId.plus(it.userId),
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * All five fields are required. The check runs only after the full read, so an absent field throws
 * with that field's name rather than failing partway through.
 */
internal fun BackupInfo.Companion.decodeWithImpl(u: MessageDecoder): BackupInfo {
    var platform: String? = null
    var version: String? = null
    var userId: ExportedQualifiedId? = null
    var creationTime: Long? = null
    var clientId: String? = null
    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> platform = fieldValue as String
            2 -> version = fieldValue as String
            3 -> userId = fieldValue as ExportedQualifiedId
            4 -> creationTime = fieldValue as Long
            5 -> clientId = fieldValue as String
        }
    }
    return BackupInfo(
        platform = platform ?: throw InvalidProtocolBufferException.missingRequiredField("platform"),
        version = version ?: throw InvalidProtocolBufferException.missingRequiredField("version"),
        userId = userId ?: throw InvalidProtocolBufferException.missingRequiredField("userId"),
        creationTime = creationTime ?: throw InvalidProtocolBufferException.missingRequiredField("creation_time"),
        clientId = clientId ?: throw InvalidProtocolBufferException.missingRequiredField("clientId"),
        unknownFields = unknownFields
    )
}

/**
 * Only id is merged; name and handle come from plus.
 */
internal fun ExportUser.protoMergeImpl(plus: Message?): ExportUser = (plus as? ExportUser)?.let {
    it.copy(
        id = id.plus(it.id),
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * id, name and handle are all required, and any one that is absent throws once the message has
 * been read.
 */
internal fun ExportUser.Companion.decodeWithImpl(u: MessageDecoder): ExportUser {
    var id: ExportedQualifiedId? = null
    var name: String? = null
    var handle: String? = null
    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> id = fieldValue as ExportedQualifiedId
            2 -> name = fieldValue as String
            3 -> handle = fieldValue as String
        }
    }
    return ExportUser(
        id = id ?: throw InvalidProtocolBufferException.missingRequiredField("id"),
        name = name ?: throw InvalidProtocolBufferException.missingRequiredField("name"),
        handle = handle ?: throw InvalidProtocolBufferException.missingRequiredField("handle"),
        unknownFields = unknownFields
    )
}

/**
 * With no nested messages, a merge yields plus's value and domain, with both sides' unknown fields
 * combined.
 */
internal fun ExportedQualifiedId.protoMergeImpl(plus: Message?): ExportedQualifiedId = (plus as? ExportedQualifiedId)?.let {
    it.copy(unknownFields = unknownFields + it.unknownFields)
} ?: this

/**
 * value and domain are both required strings.
 */
internal fun ExportedQualifiedId.Companion.decodeWithImpl(u: MessageDecoder): ExportedQualifiedId {
    var value: String? = null
    var domain: String? = null
    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> value = fieldValue as String
            2 -> domain = fieldValue as String
        }
    }
    return ExportedQualifiedId(
        value = value ?: throw InvalidProtocolBufferException.missingRequiredField("value"),
        domain = domain ?: throw InvalidProtocolBufferException.missingRequiredField("domain"),
        unknownFields = unknownFields
    )
}

/**
 * id is merged recursively and name is taken from plus.
 */
internal fun ExportedConversation.protoMergeImpl(plus: Message?): ExportedConversation = (plus as? ExportedConversation)?.let {
    it.copy(
        id = id.plus(it.id),
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * Both id and name are required.
 */
internal fun ExportedConversation.Companion.decodeWithImpl(u: MessageDecoder): ExportedConversation {
    var id: ExportedQualifiedId? = null
    var name: String? = null
    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> id = fieldValue as ExportedQualifiedId
            2 -> name = fieldValue as String
        }
    }
    return ExportedConversation(
        id = id ?: throw InvalidProtocolBufferException.missingRequiredField("id"),
        name = name ?: throw InvalidProtocolBufferException.missingRequiredField("name"),
        unknownFields = unknownFields
    )
}

/**
 * Merges senderUserId and conversationId recursively, and keeps this side's webPk only when plus
 * has none. The content oneof merges by variant. If both sides hold the same variant, their
 * payloads are merged. If they differ, plus's content wins, and a null in plus keeps this side's.
 * For example, Text here and Asset in plus yield Asset.
 */
@Suppress("UNCHECKED_CAST")
internal fun ExportedMessage.protoMergeImpl(plus: Message?): ExportedMessage = (plus as? ExportedMessage)?.let {
    it.copy(
        senderUserId = senderUserId.plus(it.senderUserId),
        conversationId = conversationId.plus(it.conversationId),
        webPk = it.webPk ?: webPk,
        content = when {
            // The payloads combine through their own merge. ExportedText's merge keeps the
            // incoming content string, so two texts are not concatenated.
            content is ExportedMessage.Content.Text && it.content is ExportedMessage.Content.Text -> ExportedMessage.Content.Text((content as ExportedMessage.Content.Text).value + (it.content as ExportedMessage.Content.Text).value)
            content is ExportedMessage.Content.Asset && it.content is ExportedMessage.Content.Asset -> ExportedMessage.Content.Asset((content as ExportedMessage.Content.Asset).value + (it.content as ExportedMessage.Content.Asset).value)
            content is ExportedMessage.Content.Location && it.content is ExportedMessage.Content.Location -> ExportedMessage.Content.Location((content as ExportedMessage.Content.Location).value + (it.content as ExportedMessage.Content.Location).value)
            else -> (it.content ?: content)
        },
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * Required scalars and ids throw when they are absent. webPk and content stay nullable, so a
 * message with none of fields 6 to 8 decodes with null content.
 */
@Suppress("UNCHECKED_CAST")
internal fun ExportedMessage.Companion.decodeWithImpl(u: MessageDecoder): ExportedMessage {
    var id: String? = null
    var timeIso: Long? = null
    var senderUserId: ExportedQualifiedId? = null
    var senderClientId: String? = null
    var conversationId: ExportedQualifiedId? = null
    var content: ExportedMessage.Content<*>? = null
    var webPk: Long? = null
    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> id = fieldValue as String
            2 -> timeIso = fieldValue as Long
            3 -> senderUserId = fieldValue as ExportedQualifiedId
            4 -> senderClientId = fieldValue as String
            5 -> conversationId = fieldValue as ExportedQualifiedId
            // Fields 6, 7 and 8 form one oneof, and each assignment replaces content. If field 6
            // and then field 8 arrive, the message ends up as Location.
            6 -> content = ExportedMessage.Content.Text(fieldValue as ExportedText)
            7 -> content = ExportedMessage.Content.Asset(fieldValue as ExportedAsset)
            8 -> content = ExportedMessage.Content.Location(fieldValue as ExportedLocation)
            // webPk is the only optional scalar in this message.
            9 -> webPk = fieldValue as Long
        }
    }
    return ExportedMessage(
        id = id ?: throw InvalidProtocolBufferException.missingRequiredField("id"),
        timeIso = timeIso ?: throw InvalidProtocolBufferException.missingRequiredField("time_iso"),
        senderUserId = senderUserId ?: throw InvalidProtocolBufferException.missingRequiredField("sender_user_id"),
        senderClientId = senderClientId ?: throw InvalidProtocolBufferException.missingRequiredField("sender_client_id"),
        conversationId = conversationId ?: throw InvalidProtocolBufferException.missingRequiredField("conversation_id"),
        webPk = webPk,
        content = content,
        unknownFields = unknownFields
    )
}

/**
 * Merging takes content from plus; only the unknown fields combine.
 */
internal fun ExportedText.protoMergeImpl(plus: Message?): ExportedText = (plus as? ExportedText)?.let {
    it.copy(unknownFields = unknownFields + it.unknownFields)
} ?: this

/**
 * content is the single field, and it is required.
 */
internal fun ExportedText.Companion.decodeWithImpl(u: MessageDecoder): ExportedText {
    var content: String? = null
    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> content = fieldValue as String
        }
    }
    return ExportedText(
        content = content ?: throw InvalidProtocolBufferException.missingRequiredField("content"),
        unknownFields = unknownFields
    )
}

/**
 * name, assetToken, assetDomain and encryption take plus's value unless it is null. mimetype,
 * size, otrKey, sha256 and assetId come straight from plus through copy. metaData is a oneof
 * merged like ExportedMessage content: the same variant merges the payloads, and otherwise plus
 * wins unless it is null.
 */
@Suppress("UNCHECKED_CAST")
internal fun ExportedAsset.protoMergeImpl(plus: Message?): ExportedAsset = (plus as? ExportedAsset)?.let {
    it.copy(
        name = it.name ?: this.name,
        assetToken = it.assetToken ?: this.assetToken,
        assetDomain = it.assetDomain ?: this.assetDomain,
        encryption = it.encryption ?: this.encryption,
        metaData = when {
            metaData is ExportedAsset.MetaData.Image && it.metaData is ExportedAsset.MetaData.Image -> ExportedAsset.MetaData.Image((metaData as ExportedAsset.MetaData.Image).value + (it.metaData as ExportedAsset.MetaData.Image).value)
            metaData is ExportedAsset.MetaData.Video && it.metaData is ExportedAsset.MetaData.Video -> ExportedAsset.MetaData.Video((metaData as ExportedAsset.MetaData.Video).value + (it.metaData as ExportedAsset.MetaData.Video).value)
            metaData is ExportedAsset.MetaData.Audio && it.metaData is ExportedAsset.MetaData.Audio -> ExportedAsset.MetaData.Audio((metaData as ExportedAsset.MetaData.Audio).value + (it.metaData as ExportedAsset.MetaData.Audio).value)
            metaData is ExportedAsset.MetaData.Generic && it.metaData is ExportedAsset.MetaData.Generic -> ExportedAsset.MetaData.Generic((metaData as ExportedAsset.MetaData.Generic).value + (it.metaData as ExportedAsset.MetaData.Generic).value)
            else -> (it.metaData ?: metaData)
        },
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * mimetype, size, otrKey, sha256 and assetId are required. name, assetToken, assetDomain,
 * encryption and metaData may stay null.
 */
@Suppress("UNCHECKED_CAST")
internal fun ExportedAsset.Companion.decodeWithImpl(u: MessageDecoder): ExportedAsset {
    var mimetype: String? = null
    var size: Long? = null
    var name: String? = null
    var otrKey: ByteArr? = null
    var sha256: ByteArr? = null
    var assetId: String? = null
    var assetToken: String? = null
    var assetDomain: String? = null
    var encryption: ExportedEncryptionAlgorithm? = null
    var metaData: ExportedAsset.MetaData<*>? = null
    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> mimetype = fieldValue as String
            2 -> size = fieldValue as Long
            3 -> name = fieldValue as String
            // Byte fields arrive as pbandk ByteArr values and are stored as received.
            4 -> otrKey = fieldValue as ByteArr
            5 -> sha256 = fieldValue as ByteArr
            6 -> assetId = fieldValue as String
            7 -> assetToken = fieldValue as String
            8 -> assetDomain = fieldValue as String
            9 -> encryption = fieldValue as ExportedEncryptionAlgorithm
            // Fields 10 to 13 share metaData, so the last of them read decides the variant, as
            // with ExportedMessage content.
            10 -> metaData = ExportedAsset.MetaData.Image(fieldValue as ExportedImageMetaData)
            11 -> metaData = ExportedAsset.MetaData.Video(fieldValue as ExportedVideoMetaData)
            12 -> metaData = ExportedAsset.MetaData.Audio(fieldValue as ExportedAudioMetaData)
            13 -> metaData = ExportedAsset.MetaData.Generic(fieldValue as ExportedGenericMetaData)
        }
    }
    return ExportedAsset(
        mimetype = mimetype ?: throw InvalidProtocolBufferException.missingRequiredField("mimetype"),
        size = size ?: throw InvalidProtocolBufferException.missingRequiredField("size"),
        name = name,
        otrKey = otrKey ?: throw InvalidProtocolBufferException.missingRequiredField("otr_key"),
        sha256 = sha256 ?: throw InvalidProtocolBufferException.missingRequiredField("sha256"),
        assetId = assetId ?: throw InvalidProtocolBufferException.missingRequiredField("asset_id"),
        assetToken = assetToken,
        assetDomain = assetDomain,
        encryption = encryption,
        metaData = metaData,
        unknownFields = unknownFields
    )
}

/**
 * width and height come from plus, and tag from plus wins unless it is null.
 */
internal fun ExportedImageMetaData.protoMergeImpl(plus: Message?): ExportedImageMetaData = (plus as? ExportedImageMetaData)?.let {
    it.copy(
        tag = it.tag ?: this.tag,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * width and height are required Ints, while tag may be null.
 */
internal fun ExportedImageMetaData.Companion.decodeWithImpl(u: MessageDecoder): ExportedImageMetaData {
    var width: Int? = null
    var height: Int? = null
    var tag: String? = null
    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> width = fieldValue as Int
            2 -> height = fieldValue as Int
            3 -> tag = fieldValue as String
        }
    }
    return ExportedImageMetaData(
        width = width ?: throw InvalidProtocolBufferException.missingRequiredField("width"),
        height = height ?: throw InvalidProtocolBufferException.missingRequiredField("height"),
        tag = tag,
        unknownFields = unknownFields
    )
}

/**
 * Returns the shared default instance when the receiver is null. The JsName gives each orDefault
 * overload its own exported name.
 */
@Export @JsName("orDefaultForExportedVideoMetaData")
public inline fun ExportedVideoMetaData?.orDefault(): ExportedVideoMetaData = this ?: ExportedVideoMetaData.defaultInstance

/**
 * Every field is optional, so each takes plus's value unless it is null. For example, width 640
 * here with none in plus stays 640, while height 480 in plus replaces this side's height.
 */
internal fun ExportedVideoMetaData.protoMergeImpl(plus: Message?): ExportedVideoMetaData = (plus as? ExportedVideoMetaData)?.let {
    it.copy(
        width = it.width ?: this.width,
        height = it.height ?: this.height,
        durationInMillis = it.durationInMillis ?: this.durationInMillis,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * Nothing is required, so an empty input decodes to all-null fields without raising an
 * absent-field error.
 */
internal fun ExportedVideoMetaData.Companion.decodeWithImpl(u: MessageDecoder): ExportedVideoMetaData {
    var width: Int? = null
    var height: Int? = null
    var durationInMillis: Long? = null
    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> width = fieldValue as Int
            2 -> height = fieldValue as Int
            3 -> durationInMillis = fieldValue as Long
        }
    }
    return ExportedVideoMetaData(
        width = width,
        height = height,
        durationInMillis = durationInMillis,
        unknownFields = unknownFields
    )
}

/**
 * Same null-to-default rule as the video overload, under a distinct exported name.
 */
@Export @JsName("orDefaultForExportedAudioMetaData")
public inline fun ExportedAudioMetaData?.orDefault(): ExportedAudioMetaData = this ?: ExportedAudioMetaData.defaultInstance

/**
 * Both fields take plus's value unless it is null.
 */
internal fun ExportedAudioMetaData.protoMergeImpl(plus: Message?): ExportedAudioMetaData = (plus as? ExportedAudioMetaData)?.let {
    it.copy(
        durationInMillis = it.durationInMillis ?: this.durationInMillis,
        normalizedLoudness = it.normalizedLoudness ?: this.normalizedLoudness,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * Both fields are optional, and normalizedLoudness is kept as raw bytes.
 */
internal fun ExportedAudioMetaData.Companion.decodeWithImpl(u: MessageDecoder): ExportedAudioMetaData {
    var durationInMillis: Long? = null
    var normalizedLoudness: ByteArr? = null
    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> durationInMillis = fieldValue as Long
            2 -> normalizedLoudness = fieldValue as ByteArr
        }
    }
    return ExportedAudioMetaData(
        durationInMillis = durationInMillis,
        normalizedLoudness = normalizedLoudness,
        unknownFields = unknownFields
    )
}

/**
 * Same null-to-default rule, for generic metadata.
 */
@Export @JsName("orDefaultForExportedGenericMetaData")
public inline fun ExportedGenericMetaData?.orDefault(): ExportedGenericMetaData = this ?: ExportedGenericMetaData.defaultInstance

/**
 * name from plus wins unless it is null.
 */
internal fun ExportedGenericMetaData.protoMergeImpl(plus: Message?): ExportedGenericMetaData = (plus as? ExportedGenericMetaData)?.let {
    it.copy(
        name = it.name ?: this.name,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * name is optional, so this decode never throws for an absent field.
 */
internal fun ExportedGenericMetaData.Companion.decodeWithImpl(u: MessageDecoder): ExportedGenericMetaData {
    var name: String? = null
    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> name = fieldValue as String
        }
    }
    return ExportedGenericMetaData(
        name = name,
        unknownFields = unknownFields
    )
}

/**
 * name and zoom take plus's value unless it is null, while longitude and latitude come straight
 * from plus through copy.
 */
internal fun ExportedLocation.protoMergeImpl(plus: Message?): ExportedLocation = (plus as? ExportedLocation)?.let {
    it.copy(
        name = it.name ?: this.name,
        zoom = it.zoom ?: this.zoom,
        unknownFields = unknownFields + it.unknownFields
    )
} ?: this

/**
 * longitude and latitude are required Floats, while name and zoom may be null.
 */
internal fun ExportedLocation.Companion.decodeWithImpl(u: MessageDecoder): ExportedLocation {
    var longitude: Float? = null
    var latitude: Float? = null
    var name: String? = null
    var zoom: Int? = null
    val unknownFields = u.readMessage(this) { fieldNumber, fieldValue ->
        when (fieldNumber) {
            1 -> longitude = fieldValue as Float
            2 -> latitude = fieldValue as Float
            3 -> name = fieldValue as String
            4 -> zoom = fieldValue as Int
        }
    }
    return ExportedLocation(
        longitude = longitude ?: throw InvalidProtocolBufferException.missingRequiredField("longitude"),
        latitude = latitude ?: throw InvalidProtocolBufferException.missingRequiredField("latitude"),
        name = name,
        zoom = zoom,
        unknownFields = unknownFields
    )
}
