package com.dorrotra.kalium.persistence.dao.conversation

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import kotlinx.datetime.Instant

/**
 * This delegates to the same fromViewToModel as AllConversationsFromViewToModel, so both adapters
 * return equal entities for equal input.
 */
@Suppress("LongParameterList")
internal class GroupStateConversationsFromViewToModel(private val receiver: ConversationMapper) {
    /**
     * Arguments are forwarded positionally, so the order must stay aligned with fromViewToModel.
     * Swapping same-typed parameters, for example the two VerificationStatus values or the Boolean
     * flags archived, isFavorite and isHidden, compiles without error but assigns values to the
     * wrong fields. Null values are passed through unchanged.
     */
    operator fun invoke(
        qualifiedId: QualifiedIDEntity,
        name: String?,
        type: ConversationEntity.Type,
        teamId: String?,
        groupId: String?,
        groupState: ConversationEntity.GroupState,
        epoch: Long,
        mlsGroupId: String?,
        protocol: ConversationEntity.Protocol,
        mutedStatus: ConversationEntity.MutedStatus,
        mutedTime: Long,
        lastNotifiedMessageId: String,
        lastNotifiedMessageDate: Instant,
        lastReadDate: Instant?,
        lastModifiedDate: Instant,
        accessList: List<ConversationEntity.Access>,
        accessRoleList: List<ConversationEntity.AccessRole>,
        creationDate: Instant,
        cipherSuite: ConversationEntity.CipherSuite,
        receiptMode: ConversationEntity.ReceiptMode,
        archivedReason: String?,
        messageTimer: Long?,
        userMessageTimer: Long?,
        archived: Boolean,
        isFavorite: Boolean,
        isSelfMember: Boolean,
        isHidden: Boolean,
        archivedDate: Instant?,
        proteusVerificationStatus: ConversationEntity.VerificationStatus,
        mlsVerificationStatus: ConversationEntity.VerificationStatus,
        isSelfSoftDeleted: Boolean,
        legalHoldStatus: ConversationEntity.LegalHoldStatus,
        isFederated: Boolean,
        channelAccess: ConversationEntity.ChannelAccess?,
        channelAddPermission: ConversationEntity.ChannelAddPermission?,
        channelName: String?
    ): ConversationEntity = receiver.fromViewToModel(qualifiedId,
        name,
        type,
        teamId,
        groupId,
        groupState,
        epoch,
        mlsGroupId,
        protocol,
        mutedStatus,
        mutedTime,
        lastNotifiedMessageId,
        lastNotifiedMessageDate,
        lastReadDate,
        lastModifiedDate,
        accessList,
        accessRoleList,
        creationDate,
        cipherSuite,
        receiptMode,
        archivedReason,
        messageTimer,
        userMessageTimer,
        archived,
        isFavorite,
        isSelfMember,
        isHidden,
        archivedDate,
        proteusVerificationStatus,
        mlsVerificationStatus,
        isSelfSoftDeleted,
        legalHoldStatus,
        isFederated,
        channelAccess,
        channelAddPermission,
        channelName)
}
