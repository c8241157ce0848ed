package com.dorrotra.kalium.persistence.dao.conversation

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import kotlinx.datetime.Instant

/**
 * The list mirrors the mapper's signature one-to-one. It cannot be shortened here without also
 * changing ConversationMapper.fromViewToModel, hence the suppression.
 */
@Suppress("LongParameterList")
internal class AllConversationsFromViewToModel(private val receiver: ConversationMapper) {
    /**
     * Every argument is forwarded positionally in declaration order. Several neighbours share a
     * type: the two VerificationStatus values, the Instant dates and the Boolean flags. Swapping
     * two of them still compiles but silently fills the wrong field. Nullable values pass through
     * unchecked.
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
