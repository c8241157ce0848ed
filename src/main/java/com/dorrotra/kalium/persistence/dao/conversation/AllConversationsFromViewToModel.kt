/*
 * Wraps ConversationMapper.fromViewToModel in a callable object: invoke takes the 36 values of a
 * conversation row and passes them on unchanged and in the same order, returning the
 * ConversationEntity the mapper builds. The only state is the mapper given at construction. Each
 * call is therefore independent, and the result depends only on that mapper and the arguments.
 */
package com.dorrotra.kalium.persistence.dao.conversation

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import kotlinx.datetime.Instant

/**
 * Silences the long-parameter-list static-analysis warning, because the list is kept flat so it
 * lines up one to one with the arguments handed to fromViewToModel.
 */
@Suppress("LongParameterList")
internal class AllConversationsFromViewToModel(private val receiver: ConversationMapper) {
    /**
     * Forwarding is positional, so the Nth argument lands in the Nth parameter of fromViewToModel.
     * For example, the 29th (verificationStatus) and the 30th (proteusVerificationStatus) share a
     * type, so reordering either list still compiles but swaps them. Nullable values such as
     * messageTimer = null arrive as null.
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
