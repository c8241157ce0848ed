/*
 * Wraps ConversationMapper.fromViewToModel as a callable object: invoke accepts the 36 values of a
 * conversation row and returns the ConversationEntity the mapper builds, doing no work of its own.
 * It calls the same mapper method with the same parameter list as AllConversationsFromViewToModel.
 * For equal arguments, both return whatever fromViewToModel returns, and only the class a caller
 * uses differs. The single field is the mapper, set once at construction, so the wrapper adds no
 * state, caching or ordering requirement between calls.
 */
package com.dorrotra.kalium.persistence.dao.conversation

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import kotlinx.datetime.Instant

/**
 * Suppresses the long-parameter-list lint finding for invoke. Adding a parameter means inserting
 * it at the same position here, in the call below and in fromViewToModel; a new 37th value must be
 * 37th in all three. Otherwise the values between the mismatched positions end up one slot off,
 * which compiles whenever the neighbouring types match.
 */
@Suppress("LongParameterList")
internal class GroupStateConversationsFromViewToModel(private val receiver: ConversationMapper) {
    /**
     * Arguments are forwarded positionally, so the order must stay aligned with fromViewToModel.
     * Swapping same-typed parameters, for example the two VerificationStatus values or the Boolean
     * flags incompleteMetadata, mlsDegradedNotified and archived, compiles without error but
     * assigns values to the wrong fields. Null values are passed through unchanged.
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
    ): ConversationEntity = receiver.fromViewToModel(qualifiedId,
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
