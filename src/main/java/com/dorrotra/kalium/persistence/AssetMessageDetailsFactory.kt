/*
 * Builds a MessageDetailsView from 92 positional values, so a generic row mapper that only knows
 * FunctionN can produce typed message details. The vararg invoke checks the count and casts each
 * element by index to the type of the matching parameter. It then forwards to the typed invoke,
 * which passes every parameter unchanged and in the same order to the MessageDetailsView
 * constructor. The object holds no state. Adding a field means changing the arity, the size check,
 * the casts and the constructor call together, keeping every position aligned.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.BotIdEntity
import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.SupportedProtocolEntity
import com.dorrotra.kalium.persistence.dao.UserAvailabilityStatusEntity
import com.dorrotra.kalium.persistence.dao.UserTypeEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity.Protocol
import com.dorrotra.kalium.persistence.dao.message.MessageEntity.ContentType
import com.dorrotra.kalium.persistence.dao.message.MessageEntity.FederationType
import com.dorrotra.kalium.persistence.dao.message.MessageEntity.LegalHoldType
import com.dorrotra.kalium.persistence.dao.message.MessageEntity.MemberChangeType
import com.dorrotra.kalium.persistence.dao.message.MessageEntity.Status
import com.dorrotra.kalium.persistence.dao.message.MessageEntity.Visibility
import kotlin.jvm.functions.FunctionN
import kotlinx.datetime.Instant

/**
 * Being a Kotlin object, one shared instance serves every caller. FunctionN lets it stand where a
 * function with more than 22 parameters is needed.
 */
internal object AssetMessageDetailsFactory : FunctionN<MessageDetailsView> {
    /**
     * Reported to callers that inspect arity. It must equal both the size the vararg invoke
     * requires and the number of typed parameters below.
     */
    override val arity: Int
        get() = 92

    /**
     * Typed entry point that neither converts nor validates. It forwards each parameter to
     * MessageDetailsView in declaration order, so callers holding typed values skip the casts of
     * the vararg form. Nullability declared here decides which casts in the vararg form accept
     * null.
     */
    operator fun invoke(
        id: String,
        conversationId_: QualifiedIDEntity,
        contentType: ContentType,
        date: Instant,
        senderUserId: QualifiedIDEntity,
        text: String?,
        status: Status,
        lastEditDate: Instant?,
        visibility_: Visibility,
        isSelfDeleted: Boolean,
        expireAfterMs: Long?,
        selfDeletionEndDate: Instant?,
        seq: Long,
        senderName: String?,
        senderHandle: String?,
        senderEmail: String?,
        senderTeamId: String?,
        senderColorId: Int,
        senderTeamName: String?,
        senderConnectionStatus: ConnectionEntity.State,
        senderPreviewAssetId: QualifiedIDEntity?,
        senderCompleteAssetId: QualifiedIDEntity?,
        senderAvailabilityStatus: UserAvailabilityStatusEntity,
        senderUserType: UserTypeEntity,
        senderBotId: BotIdEntity?,
        senderIsDeleted: Boolean,
        senderExpiresAt: Instant?,
        senderDefederated: Boolean,
        senderSupportedProtocols: Set<SupportedProtocolEntity>?,
        senderOneToOneConversation: QualifiedIDEntity?,
        senderProteusVerified: Long,
        senderLegalHold: Long,
        isSelfMessage: Boolean,
        textContent: String?,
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
        members: List<QualifiedIDEntity>?,
        memberChangeType: MemberChangeType?,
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
        quotedUserName: String?,
        quotedUserId: QualifiedIDEntity?,
        isQuoteVerified: Boolean?,
        quotedSenderName: String?,
        quotedMessageDateTimestamp: Instant?,
        quotedMessageLastEditTimestamp: Instant?,
        quotedMessageVisibility: Visibility?,
        quotedContentType: ContentType?,
        quotedTextBody: String?,
        quotedAssetMimeType: String?,
        quotedAssetName: String?,
        quotedLocationName: String?,
        newConversationReceiptMode: Boolean?,
        conversationReceiptModeChanged: Boolean?,
        messageTimerChanged: Long?,
        recipientsFailedWithNoClients: List<QualifiedIDEntity>?,
        recipientsFailedDelivery: List<QualifiedIDEntity>?,
        buttonsJson: String,
        federationDomains: List<String>?,
        federationType: FederationType?,
        protocol: Protocol?,
        latitude: Float?,
        longitude: Float?,
        locationName: String?,
        zoom: Int?,
        legalHoldUsers: List<QualifiedIDEntity>?,
        legalHoldType: LegalHoldType?
    ) = MessageDetailsView(
        id, conversationId_, contentType, date,
        senderUserId, text, status, lastEditDate, visibility_, isSelfDeleted, expireAfterMs,
        selfDeletionEndDate, seq, senderName, senderHandle, senderEmail,
        senderTeamId, senderColorId, senderTeamName, senderConnectionStatus, senderPreviewAssetId,
        senderCompleteAssetId, senderAvailabilityStatus, senderUserType, senderBotId, senderIsDeleted, senderExpiresAt,
        senderDefederated, senderSupportedProtocols, senderOneToOneConversation, senderProteusVerified,
        senderLegalHold, isSelfMessage, textContent, isQuotingSelfUser, assetSize,
        assetName, assetMimeType, assetOtrKey, assetSha256, assetId, assetToken, assetDomain, assetEncryptionAlgorithm,
        assetWidth, assetHeight, assetDuration, assetNormalizedLoudness, assetDataPath,
        callerId, members, memberChangeType, unknownContentTypeName, unknownContentData,
        restrictedAssetMimeType, restrictedAssetSize, restrictedAssetName,
        failedToDecryptData, decryptionErrorCode, isDecryptionResolved, conversationName, allReactionsJson,
        selfReactionsJson, mentions, quotedMessageId, quotedUserName, quotedUserId, isQuoteVerified,
        quotedSenderName, quotedMessageDateTimestamp, quotedMessageLastEditTimestamp, quotedMessageVisibility,
        quotedContentType, quotedTextBody, quotedAssetMimeType, quotedAssetName, quotedLocationName,
        newConversationReceiptMode, conversationReceiptModeChanged, messageTimerChanged,
        recipientsFailedWithNoClients, recipientsFailedDelivery, buttonsJson,
        federationDomains, federationType,
        protocol,
        latitude, longitude, locationName, zoom,
        legalHoldUsers, legalHoldType,
    )

    /**
     * Entry point used through the FunctionN interface. Each Any? element is cast to the parameter
     * type at its index: a value of the wrong type throws ClassCastException, and a null at a
     * non-null position such as index 0 or 82 fails its cast with an exception.
     */
    override operator fun invoke(vararg p1: Any?): MessageDetailsView {
        // Rejects any other count with IllegalArgumentException before any cast. Without this
        // check, 91 values would fail with an index error at p1[91], and 93 would drop the last
        // value silently.
        require(p1.size == 92) { "Expected 92 arguments" }
        // Indexes 12, 17, 30 and 31 are cast to Number and converted, so either a boxed Int or a
        // boxed Long is accepted. A Long 3 at index 17 becomes Int 3 through toInt, and an Int 7
        // at index 12 becomes Long 7; a Long beyond Int range at index 17 is truncated by toInt.
        // Other numeric positions need the exact boxed type, so an Int at index 35 fails the Long?
        // cast. List and Set casts check only the container because of type erasure, so a wrong
        // element type shows up later, wherever an element is used.
        return invoke(
            p1[0] as String, p1[1] as QualifiedIDEntity, p1[2] as ContentType,
            p1[3] as Instant, p1[4] as QualifiedIDEntity, p1[5] as String?, p1[6] as Status,
            p1[7] as Instant?, p1[8] as Visibility, p1[9] as Boolean,
            p1[10] as Long?, p1[11] as Instant?, (p1[12] as Number).toLong(), p1[13] as String?, p1[14] as String?,
            p1[15] as String?, p1[16] as String?, (p1[17] as Number).toInt(),
            p1[18] as String?, p1[19] as ConnectionEntity.State, p1[20] as QualifiedIDEntity?,
            p1[21] as QualifiedIDEntity?, p1[22] as UserAvailabilityStatusEntity, p1[23] as UserTypeEntity,
            p1[24] as BotIdEntity?, p1[25] as Boolean, p1[26] as Instant?,
            p1[27] as Boolean, p1[28] as Set<SupportedProtocolEntity>?, p1[29] as QualifiedIDEntity?,
            (p1[30] as Number).toLong(), (p1[31] as Number).toLong(), p1[32] as Boolean,
            p1[33] as String?, p1[34] as Boolean?, p1[35] as Long?, p1[36] as String?,
            p1[37] as String?, p1[38] as ByteArray?, p1[39] as ByteArray?,
            p1[40] as String?, p1[41] as String?, p1[42] as String?, p1[43] as String?,
            p1[44] as Int?, p1[45] as Int?, p1[46] as Long?,
            p1[47] as ByteArray?, p1[48] as String?, p1[49] as QualifiedIDEntity?,
            p1[50] as List<QualifiedIDEntity>?, p1[51] as MemberChangeType?, p1[52] as String?,
            p1[53] as ByteArray?, p1[54] as String?, p1[55] as Long?,
            p1[56] as String?, p1[57] as ByteArray?, p1[58] as Long?, p1[59] as Boolean?,
            p1[60] as String?, p1[61] as String, p1[62] as String, p1[63] as String,
            p1[64] as String?, p1[65] as String?, p1[66] as QualifiedIDEntity?,
            p1[67] as Boolean?, p1[68] as String?, p1[69] as Instant?,
            p1[70] as Instant?, p1[71] as Visibility?, p1[72] as ContentType?,
            p1[73] as String?, p1[74] as String?, p1[75] as String?,
            p1[76] as String?, p1[77] as Boolean?, p1[78] as Boolean?, p1[79] as Long?,
            p1[80] as List<QualifiedIDEntity>?, p1[81] as List<QualifiedIDEntity>?, p1[82] as String,
            p1[83] as List<String>?, p1[84] as FederationType?, p1[85] as Protocol?,
            p1[86] as Float?, p1[87] as Float?, p1[88] as String?,
            p1[89] as Int?, p1[90] as List<QualifiedIDEntity>?, p1[91] as LegalHoldType?
        )
    }
}
