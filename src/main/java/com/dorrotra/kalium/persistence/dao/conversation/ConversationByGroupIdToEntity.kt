/*
 * Wraps ConversationMapper.toConversationEntity so it can be called like a function: invoke
 * receives a full conversation row of 36 values and hands them on in the same order, returning the
 * ConversationEntity the mapper builds. Its parameter list is identical to that of the two
 * view-to-model wrappers in this package, which call fromViewToModel instead. The same argument
 * list is therefore accepted by all three. The receiver is the only state and is never reassigned,
 * so one instance can serve repeated calls.
 */
package com.dorrotra.kalium.persistence.dao.conversation

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import kotlinx.datetime.Instant

/**
 * Keeps the long-parameter-list warning quiet. Every value is passed through untouched: nullable
 * ones like lastNotifiedDate or channelAccess go on as null when null, and non-null ones such as
 * mutedTime = 0 go on as 0, with no defaults applied.
 */
@Suppress("LongParameterList")
internal class ConversationByGroupIdToEntity(private val receiver: ConversationMapper) {
    /**
     * Forwarding is strictly positional, so this order must match toConversationEntity exactly.
     * Same-typed neighbours like verificationStatus and proteusVerificationStatus, or
     * lastReadDate and lastModifiedDate, compile when swapped but map to the wrong fields.
     */
    operator fun invoke(
        qualifiedId: QualifiedIDEntity,
        name: String?,
        type: ConversationEntity.Type,
        teamId: String?,
        mlsGroupId: String?,
        mlsGroupState: ConversationEntity.GroupState,
        mlsEpoch: Long,
        mlsProposalTimer: String?,
        protocol: ConversationEntity.Protocol,
        mutedStatus: ConversationEntity.MutedStatus,
        mutedTime: Long,
        creatorId: String,
        lastModifiedDate: Instant,
        lastNotifiedDate: Instant?,
        lastReadDate: Instant,
        accessList: List<ConversationEntity.Access>,
        accessRoleList: List<ConversationEntity.AccessRole>,
        mlsLastKeyingMaterialUpdateDate: Instant,
        mlsCipherSuite: ConversationEntity.CipherSuite,
        receiptMode: ConversationEntity.ReceiptMode,
        guestRoomLink: String?,
        messageTimer: Long?,
        userMessageTimer: Long?,
        incompleteMetadata: Boolean,
        mlsDegradedNotified: Boolean,
        isGuestPasswordProtected: Boolean,
        archived: Boolean,
        archivedDateTime: Instant?,
        verificationStatus: ConversationEntity.VerificationStatus,
        proteusVerificationStatus: ConversationEntity.VerificationStatus,
        degradedConversationNotified: Boolean,
        legalHoldStatus: ConversationEntity.LegalHoldStatus,
        isChannel: Boolean,
        channelAccess: ConversationEntity.ChannelAccess?,
        channelAddPermission: ConversationEntity.ChannelAddPermission?,
        wireCell: String?
    ): ConversationEntity = receiver.toConversationEntity(qualifiedId,
        name,
        type,
        teamId,
        mlsGroupId,
        mlsGroupState,
        mlsEpoch,
        mlsProposalTimer,
        protocol,
        mutedStatus,
        mutedTime,
        creatorId,
        lastModifiedDate,
        lastNotifiedDate,
        lastReadDate,
        accessList,
        accessRoleList,
        mlsLastKeyingMaterialUpdateDate,
        mlsCipherSuite,
        receiptMode,
        guestRoomLink,
        messageTimer,
        userMessageTimer,
        incompleteMetadata,
        mlsDegradedNotified,
        isGuestPasswordProtected,
        archived,
        archivedDateTime,
        verificationStatus,
        proteusVerificationStatus,
        degradedConversationNotified,
        legalHoldStatus,
        isChannel,
        channelAccess,
        channelAddPermission,
        wireCell)
}
