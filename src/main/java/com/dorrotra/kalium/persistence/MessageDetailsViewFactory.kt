/*
 * Turns one flat row of message-detail values into a MessageDetailsView by forwarding every
 * argument unchanged to that type's constructor. It covers the message itself, its sender, asset
 * metadata, call, member-change, decryption-failure, reaction, quote, delivery-failure,
 * federation, location and legal-hold values. Nothing is parsed, defaulted or checked along the
 * way. Nulls for absent parts, such as a message with no quote or no asset, reach the view as
 * nulls. The JSON string fields allReactionsJson, selfReactionsJson, mentions and buttonsJson stay
 * raw text. The object holds no state, so calls are independent and can come in any order.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.BotIdEntity
import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.SupportedProtocolEntity
import com.dorrotra.kalium.persistence.dao.UserAvailabilityStatusEntity
import com.dorrotra.kalium.persistence.dao.UserTypeEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity
import com.dorrotra.kalium.persistence.dao.message.MessageEntity
import kotlinx.datetime.Instant

/**
 * Being an object with an operator invoke, it is called like a function,
 * MessageDetailsViewFactory(id, conversationId_, ...), and its internal visibility keeps it inside
 * this module. The arguments go to MessageDetailsView by position, not by name, so the parameter
 * order here must match that constructor exactly. Many neighbouring parameters share a type, such
 * as assetOtrKey and assetSha256 (both ByteArray?) or locationLatitude and locationLongitude (both
 * Float?). Swapping or inserting one would still compile but would put the values in the wrong
 * fields. Any column added to the view must be added at the same position in both the parameter
 * list and the call.
 */
internal object MessageDetailsViewFactory {

    // Builds a MessageDetailsView from the 92 columns of a conversation message search row.
    @Suppress("LongParameterList")
    operator fun invoke(
        id: String,
        conversationId_: QualifiedIDEntity,
        contentType: MessageEntity.ContentType,
        date: Instant,
        senderUserId: QualifiedIDEntity,
        senderName: String?,
        status: MessageEntity.Status,
        editDate: Instant?,
        visibility: MessageEntity.Visibility,
        hasSelfDeletionStarted: Boolean,
        selfDeletionDuration: Long?,
        selfDeletionEndDate: Instant?,
        sequenceNumber: Long,
        text: String?,
        assetId: String?,
        assetToken: String?,
        assetDomain: String?,
        senderAccentId: Int,
        handle: String?,
        senderConnectionStatus: ConnectionEntity.State,
        senderPreviewAssetId: QualifiedIDEntity?,
        senderCompleteAssetId: QualifiedIDEntity?,
        senderAvailabilityStatus: UserAvailabilityStatusEntity,
        senderUserType: UserTypeEntity,
        senderBotId: BotIdEntity?,
        senderIsDeleted: Boolean,
        senderExpiresAt: Instant?,
        senderIsUnderLegalHold: Boolean,
        senderSupportedProtocols: Set<SupportedProtocolEntity>?,
        activeOneOnOneConversationId: QualifiedIDEntity?,
        senderRevision: Long,
        senderUserVersion: Long,
        senderIsBlocked: Boolean,
        senderEmail: String?,
        isTeamMember: Boolean?,
        assetSize: Long?,
        assetName: String?,
        assetMimeType: String?,
        assetOtrKey: ByteArray?,
        assetSha256: ByteArray?,
        assetDataId: String?,
        assetDataToken: String?,
        assetDataDomain: String?,
        assetEncryptionAlgorithm: String?,
        assetWidth: Int?,
        assetHeight: Int?,
        assetDuration: Long?,
        assetNormalizedLoudness: ByteArray?,
        assetDownloadStatus: String?,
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
        quotedMessageId: String?,
        quotedMessageSender: String?,
        quotedMessageSenderId: QualifiedIDEntity?,
        isQuotedMessageAvailable: Boolean?,
        quotedMessage: String?,
        quotedMessageDate: Instant?,
        quotedMessageEditDate: Instant?,
        quoteMessageVisibility: MessageEntity.Visibility?,
        quotedMessageContentType: MessageEntity.ContentType?,
        quotedMessageSenderName: String?,
        quotedMessageSenderHandle: String?,
        quotedMessageSenderEmail: String?,
        quotedMessageSenderAssetId: String?,
        quotedMessageIsSelfMessage: Boolean?,
        quotedMessageIsEdited: Boolean?,
        quotedMessageSequenceNumber: Long?,
        recipientsFailedWithNoClients: List<QualifiedIDEntity>?,
        recipientsFailedDeliveryQualifiedIds: List<QualifiedIDEntity>?,
        buttonsJson: String,
        domainList: List<String>?,
        federationType: MessageEntity.FederationType?,
        protocol: ConversationEntity.Protocol?,
        locationLatitude: Float?,
        locationLongitude: Float?,
        locationName: String?,
        locationZoom: Int?,
        legalHoldMembers: List<QualifiedIDEntity>?,
        legalHoldType: MessageEntity.LegalHoldType?,
    ) = MessageDetailsView(
        id, conversationId_, contentType, date, senderUserId, senderName, status, editDate, visibility, hasSelfDeletionStarted,
        selfDeletionDuration, selfDeletionEndDate, sequenceNumber, text, assetId, assetToken, assetDomain, senderAccentId, handle,
        senderConnectionStatus, senderPreviewAssetId, senderCompleteAssetId, senderAvailabilityStatus, senderUserType, senderBotId,
        senderIsDeleted, senderExpiresAt, senderIsUnderLegalHold, senderSupportedProtocols, activeOneOnOneConversationId,
        senderRevision, senderUserVersion, senderIsBlocked, senderEmail, isTeamMember, assetSize,
        assetName, assetMimeType, assetOtrKey, assetSha256,
        assetDataId, assetDataToken, assetDataDomain, assetEncryptionAlgorithm, assetWidth, assetHeight, assetDuration,
        assetNormalizedLoudness, assetDownloadStatus, callerId, memberChangeList, memberChangeType, unknownContentTypeName,
        unknownContentData, restrictedAssetMimeType, restrictedAssetSize, restrictedAssetName, failedToDecryptData,
        decryptionErrorCode, isDecryptionResolved, conversationName, allReactionsJson, selfReactionsJson, mentions,
        quotedMessageId, quotedMessageSender, quotedMessageSenderId,
        isQuotedMessageAvailable, quotedMessage, quotedMessageDate, quotedMessageEditDate, quoteMessageVisibility,
        quotedMessageContentType, quotedMessageSenderName, quotedMessageSenderHandle, quotedMessageSenderEmail,
        quotedMessageSenderAssetId, quotedMessageIsSelfMessage, quotedMessageIsEdited, quotedMessageSequenceNumber,
        recipientsFailedWithNoClients, recipientsFailedDeliveryQualifiedIds, buttonsJson, domainList, federationType,
        protocol, locationLatitude, locationLongitude, locationName, locationZoom, legalHoldMembers, legalHoldType
    )
}
