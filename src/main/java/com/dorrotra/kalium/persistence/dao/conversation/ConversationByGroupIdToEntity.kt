package com.dorrotra.kalium.persistence.dao.conversation

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import kotlinx.datetime.Instant

/**
 * The parameter list has the same shape as the view-based adapters, but this one delegates to
 * toConversationEntity instead of fromViewToModel. Its result follows that method.
 */
@Suppress("LongParameterList")
internal class ConversationByGroupIdToEntity(private val receiver: ConversationMapper) {
    /**
     * Forwarding is strictly positional, so this order must match toConversationEntity exactly.
     * Same-typed neighbours like proteusVerificationStatus and mlsVerificationStatus, or
     * lastReadDate and lastModifiedDate, compile when swapped but map to the wrong fields.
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
    ): ConversationEntity = receiver.toConversationEntity(qualifiedId,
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
