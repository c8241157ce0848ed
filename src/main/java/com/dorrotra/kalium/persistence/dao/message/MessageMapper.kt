/*
 * Converts view columns into message entities. toEntityMessageFromView builds a MessageEntity and
 * decodes three JSON text columns with one shared Json instance. toEntityAssetMessageFromView
 * builds an AssetMessageEntity and puts defaults in place of a missing asset id and missing
 * dimensions. toNotificationEntity builds a NotificationMessageEntity. Some fields are renamed on
 * the way, for example lastEditTimestamp to editDate and senderPreviewAssetId to senderImage. A
 * decoding error in any JSON column is thrown out of the mapper, so the whole row fails to map.
 */
package com.dorrotra.kalium.persistence.dao.message

import com.dorrotra.kalium.persistence.dao.BotIdEntity
import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.SupportedProtocolEntity
import com.dorrotra.kalium.persistence.dao.UserAvailabilityStatusEntity
import com.dorrotra.kalium.persistence.dao.UserTypeEntity
import com.dorrotra.kalium.persistence.dao.asset.AssetMessageEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity
import kotlinx.datetime.Instant
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Turns rows of the message views into entities. The parameters follow the views' column order.
 * The MessageDetailsView builds its reactions and mentions as JSON; they are decoded here.
 */
@Suppress("LongParameterList", "UnusedParameter")
object MessageMapper {

    /**
     * A single shared instance, set up once, serves every decode. ignoreUnknownKeys lets a mention
     * object carry keys that Mention does not declare without failing the decode. Every other Json
     * default stays as it is, so malformed JSON or a missing required key such as start still
     * throws.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * mentions, allReactionsJson and selfReactionsJson are non-null and are decoded on every call,
     * even for messages of a kind that has no text. Example: allReactionsJson {"a":2,"b":1} gives
     * a map with a mapped to 2 and b mapped to 1. selfReactionsJson ["a","a"] gives the set {a},
     * because duplicates collapse. mentions [] gives an empty list. The asset fields copied here
     * are id, name, MIME type and size; the entity takes only the quoted message's id.
     */
    fun toEntityMessageFromView(
        id: String,
        conversationId: QualifiedIDEntity,
        contentType: MessageEntity.ContentType,
        date: Instant,
        senderUserId: QualifiedIDEntity,
        senderClientId: String?,
        status: MessageEntity.Status,
        lastEditTimestamp: Instant?,
        visibility: MessageEntity.Visibility,
        expectsReadConfirmation: Boolean,
        expireAfterMillis: Long?,
        selfDeletionEndDate: Instant?,
        readCount: Long,
        senderName: String?,
        senderHandle: String?,
        senderEmail: String?,
        senderPhone: String?,
        senderAccentId: Int,
        senderTeamId: String?,
        senderConnectionStatus: ConnectionEntity.State,
        senderPreviewAssetId: QualifiedIDEntity?,
        senderCompleteAssetId: QualifiedIDEntity?,
        senderAvailabilityStatus: UserAvailabilityStatusEntity,
        senderUserType: UserTypeEntity,
        senderBotService: BotIdEntity?,
        senderIsDeleted: Boolean,
        senderExpiresAt: Instant?,
        senderDefederated: Boolean,
        senderSupportedProtocols: Set<SupportedProtocolEntity>?,
        senderActiveOneOnOneConversationId: QualifiedIDEntity?,
        senderIsProteusVerified: Long,
        senderIsUnderLegalHold: Long,
        isSelfMessage: Boolean,
        text: String?,
        isQuotingSelfUser: Boolean?,
        assetSize: Long?,
        assetName: String?,
        assetMimeType: String?,
        assetOtrKey: ByteArray?,
        assetSha256: ByteArray?,
        assetId: String?,
        assetToken: String?,
        assetDomain: String?,
        assetEncryptionAlgorithm: String?,
        assetWidth: Int?,
        assetHeight: Int?,
        assetDuration: Long?,
        assetNormalizedLoudness: ByteArray?,
        assetDataPath: String?,
        callerId: QualifiedIDEntity?,
        memberChangeList: List<QualifiedIDEntity>?,
        memberChangeType: MessageEntity.MemberChangeType?,
        unknownContentTypeName: String?,
        unknownContentData: ByteArray?,
        restrictedAssetMimeType: String?,
        restrictedAssetSize: Long?,
        restrictedAssetName: String?,
        failedToDecryptData: ByteArray?,
        decryptionErrorCode: Long?,
        isDecryptionResolved: Boolean?,
        conversationName: String?,
        allReactionsJson: String,
        selfReactionsJson: String,
        mentions: String,
        attachments: String?,
        quotedMessageId: String?,
        quotedSenderId: QualifiedIDEntity?,
        isQuoteVerified: Boolean?,
        quotedSenderName: String?,
        quotedMessageDateTime: Instant?,
        quotedMessageEditTimestamp: Instant?,
        quotedMessageVisibility: MessageEntity.Visibility?,
        quotedMessageContentType: MessageEntity.ContentType?,
        quotedTextBody: String?,
        quotedAssetMimeType: String?,
        quotedAssetName: String?,
        quotedLocationName: String?,
        newConversationReceiptMode: Boolean?,
        conversationReceiptModeChanged: Boolean?,
        messageTimerChanged: Long?,
        recipientsFailedWithNoClientsList: List<QualifiedIDEntity>?,
        recipientsFailedDeliveryList: List<QualifiedIDEntity>?,
        buttonsJson: String,
        federationDomainList: List<String>?,
        federationType: MessageEntity.FederationType?,
        conversationProtocolChanged: ConversationEntity.Protocol?,
        latitude: Float?,
        longitude: Float?,
        locationName: String?,
        locationZoom: Int?,
        legalHoldMemberList: List<QualifiedIDEntity>?,
        legalHoldType: MessageEntity.LegalHoldType?
    ): MessageEntity = MessageEntity(
        id = id,
        conversationId = conversationId,
        contentType = contentType,
        date = date,
        senderUserId = senderUserId,
        senderClientId = senderClientId,
        senderName = senderName,
        status = status,
        readCount = readCount,
        editDate = lastEditTimestamp,
        visibility = visibility,
        expectsReadConfirmation = expectsReadConfirmation,
        expireAfterMs = expireAfterMillis,
        selfDeletionEndDate = selfDeletionEndDate,
        isSelfMessage = isSelfMessage,
        text = text,
        mentions = json.decodeFromString(ListSerializer(MessageEntity.Mention.serializer()), mentions),
        quotedMessageId = quotedMessageId,
        assetId = assetId,
        assetName = assetName,
        assetMimeType = assetMimeType,
        assetSize = assetSize,
        reactions = json.decodeFromString(MapSerializer(String.serializer(), Int.serializer()), allReactionsJson),
        selfReactions = json.decodeFromString(SetSerializer(String.serializer()), selfReactionsJson)
    )

    /**
     * An image message of the MessageAssetView; an asset without id or size reads as empty.
     */
    fun toEntityAssetMessageFromView(
        id: String,
        conversationId: QualifiedIDEntity,
        contentType: MessageEntity.ContentType,
        date: Instant,
        visibility: MessageEntity.Visibility,
        senderUserId: QualifiedIDEntity,
        isEphemeral: Boolean,
        senderName: String?,
        selfUserId: QualifiedIDEntity?,
        isSelfMessage: Boolean,
        assetId: String?,
        assetMimeType: String?,
        assetHeight: Int?,
        assetWidth: Int?,
        dataPath: String?
    ): AssetMessageEntity = AssetMessageEntity(
        time = date,
        username = senderName,
        messageId = id,
        conversationId = conversationId,
        assetId = assetId.orEmpty(),
        width = assetWidth ?: 0,
        height = assetHeight ?: 0,
        dataPath = dataPath,
        isSelfAsset = isSelfMessage
    )

    /**
     * The view leaves isQuotingSelf nullable, and the entity needs a plain Boolean. Only true maps
     * to true, so both null and false give false. senderPreviewAssetId fills senderImage, and
     * every other argument is copied to the field of the same name.
     */
    fun toNotificationEntity(
        id: String,
        conversationId: QualifiedIDEntity,
        contentType: MessageEntity.ContentType,
        date: Instant,
        senderUserId: QualifiedIDEntity,
        isSelfDelete: Boolean,
        senderName: String?,
        senderPreviewAssetId: QualifiedIDEntity?,
        conversationName: String?,
        text: String?,
        isQuotingSelf: Boolean?,
        assetMimeType: String?,
        mutedStatus: ConversationEntity.MutedStatus,
        conversationType: ConversationEntity.Type,
        degradedConversationNotified: Boolean,
        legalHoldStatus: ConversationEntity.LegalHoldStatus,
        legalHoldStatusChangeNotified: Boolean
    ): NotificationMessageEntity = NotificationMessageEntity(
        id = id,
        conversationId = conversationId,
        contentType = contentType,
        date = date,
        senderUserId = senderUserId,
        isSelfDelete = isSelfDelete,
        senderName = senderName,
        senderImage = senderPreviewAssetId,
        conversationName = conversationName,
        text = text,
        isQuotingSelf = isQuotingSelf == true,
        assetMimeType = assetMimeType,
        mutedStatus = mutedStatus,
        conversationType = conversationType,
        degradedConversationNotified = degradedConversationNotified,
        legalHoldStatus = legalHoldStatus,
        legalHoldStatusChangeNotified = legalHoldStatusChangeNotified
    )
}
