/*
 * Adapts MessageMapper.toEntityMessageFromView, a 92-parameter mapping from one row of the message
 * view to a MessageEntity, into a function value bound to a mapper instance. On the JVM, Kotlin
 * represents function types with more than 22 parameters through FunctionN, so callers reach this
 * mapping by passing all column values in one vararg array. The vararg invoke checks the count,
 * casts each slot to its declared type, and hands off to the typed invoke. The typed invoke casts
 * the receiver and forwards every argument, in the same order, to the mapper. The slot order, the
 * typed parameter list and the descriptor string passed to the superclass must all agree.
 */
package com.dorrotra.kalium.persistence.dao.message

import com.dorrotra.kalium.persistence.dao.BotIdEntity
import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.SupportedProtocolEntity
import com.dorrotra.kalium.persistence.dao.UserAvailabilityStatusEntity
import com.dorrotra.kalium.persistence.dao.UserTypeEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity

import kotlin.jvm.functions.FunctionN
import kotlin.jvm.internal.FunctionReferenceImpl

import kotlinx.datetime.Instant

@Suppress("detekt.LongParameterList")
internal class MessagesByConversationAndVisibilityFunction(receiver: Any?) :
    FunctionReferenceImpl(
        92,
        receiver,
        MessageMapper::class.java,
        "toEntityMessageFromView",
        "toEntityMessageFromView(Ljava/lang/String;Lcom/dorrotra/kalium/persistence/dao/QualifiedIDEntity;Lcom/dorrotra/kalium/persistence/dao/message/MessageEntity\$ContentType;Lkotlinx/datetime/Instant;Lcom/dorrotra/kalium/persistence/dao/QualifiedIDEntity;Ljava/lang/String;Lcom/dorrotra/kalium/persistence/dao/message/MessageEntity\$Status;Lkotlinx/datetime/Instant;Lcom/dorrotra/kalium/persistence/dao/message/MessageEntity\$Visibility;ZLjava/lang/Long;Lkotlinx/datetime/Instant;JLjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ILjava/lang/String;Lcom/dorrotra/kalium/persistence/dao/ConnectionEntity\$State;Lcom/dorrotra/kalium/persistence/dao/QualifiedIDEntity;Lcom/dorrotra/kalium/persistence/dao/QualifiedIDEntity;Lcom/dorrotra/kalium/persistence/dao/UserAvailabilityStatusEntity;Lcom/dorrotra/kalium/persistence/dao/UserTypeEntity;Lcom/dorrotra/kalium/persistence/dao/BotIdEntity;ZLkotlinx/datetime/Instant;ZLjava/util/Set;Lcom/dorrotra/kalium/persistence/dao/QualifiedIDEntity;JJZLjava/lang/String;Ljava/lang/Boolean;Ljava/lang/Long;Ljava/lang/String;Ljava/lang/String;[B[BLjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/Integer;Ljava/lang/Integer;Ljava/lang/Long;[BLjava/lang/String;Lcom/dorrotra/kalium/persistence/dao/QualifiedIDEntity;Ljava/util/List;Lcom/dorrotra/kalium/persistence/dao/message/MessageEntity\$MemberChangeType;Ljava/lang/String;[BLjava/lang/String;Ljava/lang/Long;Ljava/lang/String;[BLjava/lang/Long;Ljava/lang/Boolean;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lcom/dorrotra/kalium/persistence/dao/QualifiedIDEntity;Ljava/lang/Boolean;Ljava/lang/String;Lkotlinx/datetime/Instant;Lkotlinx/datetime/Instant;Lcom/dorrotra/kalium/persistence/dao/message/MessageEntity\$Visibility;Lcom/dorrotra/kalium/persistence/dao/message/MessageEntity\$ContentType;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/Boolean;Ljava/lang/Boolean;Ljava/lang/Long;Ljava/util/List;Ljava/util/List;Ljava/lang/String;Ljava/util/List;Lcom/dorrotra/kalium/persistence/dao/message/MessageEntity\$FederationType;Lcom/dorrotra/kalium/persistence/dao/conversation/ConversationEntity\$Protocol;Ljava/lang/Float;Ljava/lang/Float;Ljava/lang/String;Ljava/lang/Integer;Ljava/util/List;Lcom/dorrotra/kalium/persistence/dao/message/MessageEntity\$LegalHoldType;)Lcom/dorrotra/kalium/persistence/dao/message/MessageEntity;",
        0
    ),
    FunctionN<Any?> {
    // Typed entry point: casts the bound receiver to MessageMapper and passes all 92 parameters
    // through unchanged and in declaration order, so the result is whatever
    // toEntityMessageFromView builds for that row. A receiver that is not a MessageMapper makes
    // the cast throw ClassCastException on each call rather than at construction. Nullability is
    // fixed here per column: for instance, senderClientId may be null while senderUserId, status
    // and visibility may not. The vararg overload's casts must mirror exactly these choices. This
    // overload overrides nothing; it is reached from the vararg invoke or from code holding this
    // class's static type.
    @Suppress("LongMethod", "LongParameterList")
    fun invoke(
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
    ): MessageEntity =
        (receiver as MessageMapper).toEntityMessageFromView(
            id, conversationId, contentType, date, senderUserId, senderClientId,
            status, lastEditTimestamp, visibility, expectsReadConfirmation, expireAfterMillis,
            selfDeletionEndDate, readCount, senderName, senderHandle,
            senderEmail, senderPhone, senderAccentId, senderTeamId,
            senderConnectionStatus, senderPreviewAssetId, senderCompleteAssetId,
            senderAvailabilityStatus, senderUserType, senderBotService, senderIsDeleted,
            senderExpiresAt, senderDefederated, senderSupportedProtocols, senderActiveOneOnOneConversationId,
            senderIsProteusVerified, senderIsUnderLegalHold, isSelfMessage, text,
            isQuotingSelfUser, assetSize,
            assetName, assetMimeType, assetOtrKey, assetSha256,
            assetId, assetToken, assetDomain, assetEncryptionAlgorithm,
            assetWidth, assetHeight, assetDuration, assetNormalizedLoudness, assetDataPath,
            callerId, memberChangeList, memberChangeType, unknownContentTypeName,
            unknownContentData, restrictedAssetMimeType, restrictedAssetSize, restrictedAssetName,
            failedToDecryptData, decryptionErrorCode, isDecryptionResolved, conversationName,
            allReactionsJson, selfReactionsJson, mentions, attachments,
            quotedMessageId, quotedSenderId, isQuoteVerified, quotedSenderName,
            quotedMessageDateTime, quotedMessageEditTimestamp, quotedMessageVisibility, quotedMessageContentType,
            quotedTextBody, quotedAssetMimeType, quotedAssetName, quotedLocationName,
            newConversationReceiptMode, conversationReceiptModeChanged, messageTimerChanged, recipientsFailedWithNoClientsList,
            recipientsFailedDeliveryList, buttonsJson, federationDomainList, federationType,
            conversationProtocolChanged, latitude, longitude, locationName, locationZoom,
            legalHoldMemberList, legalHoldType
        )

    // Generic entry point required by FunctionN, used when the reference is called through a
    // function type; it returns the MessageEntity from the typed overload. Each slot is cast with
    // as, so a value of the wrong class throws ClassCastException, and a null in a slot cast to a
    // non-null type also fails the cast. Casts to List and Set check only the erased collection
    // type, not the element type, which is why UNCHECKED_CAST is suppressed. A list holding the
    // wrong elements therefore passes here and only fails where an element is later used.
    @Suppress("UNCHECKED_CAST", "detekt.ComplexMethod")
    public override operator fun invoke(vararg args: Any?): MessageEntity {
        // Checks the arity before any indexing. Without it, a shorter array would fail with an
        // index error partway through the casts and a longer one would silently drop its trailing
        // values. Any count other than 92 throws IllegalArgumentException with the given message.
        require(args.size == 92) { "Expected 92 arguments" }
        // Index i maps to the i-th parameter of the typed invoke, from id at 0 to legalHoldType at
        // 91. Only the four non-null numeric columns go through Number and are converted:
        // readCount at 12, senderAccentId at 17, senderIsProteusVerified at 30 and
        // senderIsUnderLegalHold at 31. Any numeric box is accepted there; an Int 5 at slot 12
        // becomes 5L, and a Long 7 at slot 17 becomes 7 via toInt, which truncates values outside
        // the Int range. Nullable numeric slots such as 10 or 44 are cast directly and need
        // exactly a Long or Int box, or null.
        return invoke(
            args[0] as String,
            args[1] as QualifiedIDEntity,
            args[2] as MessageEntity.ContentType,
            args[3] as Instant,
            args[4] as QualifiedIDEntity,
            args[5] as String?,
            args[6] as MessageEntity.Status,
            args[7] as Instant?,
            args[8] as MessageEntity.Visibility,
            args[9] as Boolean,
            args[10] as Long?,
            args[11] as Instant?,
            (args[12] as Number).toLong(),
            args[13] as String?,
            args[14] as String?,
            args[15] as String?,
            args[16] as String?,
            (args[17] as Number).toInt(),
            args[18] as String?,
            args[19] as ConnectionEntity.State,
            args[20] as QualifiedIDEntity?,
            args[21] as QualifiedIDEntity?,
            args[22] as UserAvailabilityStatusEntity,
            args[23] as UserTypeEntity,
            args[24] as BotIdEntity?,
            args[25] as Boolean,
            args[26] as Instant?,
            args[27] as Boolean,
            args[28] as Set<SupportedProtocolEntity>?,
            args[29] as QualifiedIDEntity?,
            (args[30] as Number).toLong(),
            (args[31] as Number).toLong(),
            args[32] as Boolean,
            args[33] as String?,
            args[34] as Boolean?,
            args[35] as Long?,
            args[36] as String?,
            args[37] as String?,
            args[38] as ByteArray?,
            args[39] as ByteArray?,
            args[40] as String?,
            args[41] as String?,
            args[42] as String?,
            args[43] as String?,
            args[44] as Int?,
            args[45] as Int?,
            args[46] as Long?,
            args[47] as ByteArray?,
            args[48] as String?,
            args[49] as QualifiedIDEntity?,
            args[50] as List<QualifiedIDEntity>?,
            args[51] as MessageEntity.MemberChangeType?,
            args[52] as String?,
            args[53] as ByteArray?,
            args[54] as String?,
            args[55] as Long?,
            args[56] as String?,
            args[57] as ByteArray?,
            args[58] as Long?,
            args[59] as Boolean?,
            args[60] as String?,
            args[61] as String,
            args[62] as String,
            args[63] as String,
            args[64] as String?,
            args[65] as String?,
            args[66] as QualifiedIDEntity?,
            args[67] as Boolean?,
            args[68] as String?,
            args[69] as Instant?,
            args[70] as Instant?,
            args[71] as MessageEntity.Visibility?,
            args[72] as MessageEntity.ContentType?,
            args[73] as String?,
            args[74] as String?,
            args[75] as String?,
            args[76] as String?,
            args[77] as Boolean?,
            args[78] as Boolean?,
            args[79] as Long?,
            args[80] as List<QualifiedIDEntity>?,
            args[81] as List<QualifiedIDEntity>?,
            args[82] as String,
            args[83] as List<String>?,
            args[84] as MessageEntity.FederationType?,
            args[85] as ConversationEntity.Protocol?,
            args[86] as Float?,
            args[87] as Float?,
            args[88] as String?,
            args[89] as Int?,
            args[90] as List<QualifiedIDEntity>?,
            args[91] as MessageEntity.LegalHoldType?
        )
    }
}
