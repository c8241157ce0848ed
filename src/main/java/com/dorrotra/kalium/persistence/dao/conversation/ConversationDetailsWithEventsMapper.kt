package com.dorrotra.kalium.persistence.dao.conversation

import com.dorrotra.kalium.persistence.dao.BotIdEntity
import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.SupportedProtocolEntity
import com.dorrotra.kalium.persistence.dao.UserAvailabilityStatusEntity
import com.dorrotra.kalium.persistence.dao.UserTypeEntity
import com.dorrotra.kalium.persistence.dao.call.CallEntity
import com.dorrotra.kalium.persistence.dao.member.MemberEntity
import com.dorrotra.kalium.persistence.dao.message.MessageEntity
import kotlinx.datetime.Instant

/**
 * Turns a row of the ConversationDetailsWithEvents view into an entity: the first 51 columns are
 * the ConversationDetails ones, then the unread counts, the draft and the last message. Counts
 * of a conversation without unread events are NULL in the view and read as 0.
 */
@Suppress("LongParameterList", "FunctionParameterNaming")
object ConversationDetailsWithEventsMapper {

    fun fromViewToModel(
        qualifiedId: QualifiedIDEntity,
        name: String?,
        type: ConversationEntity.Type,
        callStatus: CallEntity.Status?,
        previewAssetId: QualifiedIDEntity?,
        mutedStatus: ConversationEntity.MutedStatus,
        teamId: String?,
        lastModifiedDate: Instant?,
        lastReadDate: Instant,
        userAvailabilityStatus: UserAvailabilityStatusEntity?,
        userType: UserTypeEntity?,
        botService: BotIdEntity?,
        userDeleted: Boolean?,
        userDefederated: Boolean?,
        userSupportedProtocols: Set<SupportedProtocolEntity>?,
        connectionStatus: ConnectionEntity.State?,
        otherUserId: QualifiedIDEntity?,
        otherUserActiveConversationId: QualifiedIDEntity?,
        isActive: Long,
        accentId: Int?,
        lastNotifiedMessageDate: Instant?,
        selfRole: MemberEntity.Role?,
        protocol: ConversationEntity.Protocol,
        mls_cipher_suite: ConversationEntity.CipherSuite,
        mls_epoch: Long,
        mls_group_id: String?,
        mls_last_keying_material_update_date: Instant,
        mls_group_state: ConversationEntity.GroupState,
        access_list: List<ConversationEntity.Access>,
        access_role_list: List<ConversationEntity.AccessRole>,
        mls_proposal_timer: String?,
        muted_time: Long,
        creator_id: String,
        receipt_mode: ConversationEntity.ReceiptMode,
        message_timer: Long?,
        user_message_timer: Long?,
        incomplete_metadata: Boolean,
        archived: Boolean,
        archived_date_time: Instant?,
        mls_verification_status: ConversationEntity.VerificationStatus,
        proteus_verification_status: ConversationEntity.VerificationStatus,
        legal_hold_status: ConversationEntity.LegalHoldStatus,
        is_channel: Boolean,
        channel_access: ConversationEntity.ChannelAccess?,
        channel_add_permission: ConversationEntity.ChannelAddPermission?,
        selfUserId: QualifiedIDEntity?,
        interactionEnabled: Long,
        isFavorite: Boolean,
        folderId: String?,
        folderName: String?,
        wireCell: String?,
        unreadKnocksCount: Long?,
        unreadMissedCallsCount: Long?,
        unreadMentionsCount: Long?,
        unreadRepliesCount: Long?,
        unreadMessagesCount: Long?,
        hasNewActivitiesToShow: Long,
        messageDraftText: String?,
        messageDraftEditMessageId: String?,
        messageDraftQuotedMessageId: String?,
        messageDraftMentionList: List<MessageEntity.Mention>?,
        lastMessageId: String?,
        lastMessageContentType: MessageEntity.ContentType?,
        lastMessageDate: Instant?,
        lastMessageVisibility: MessageEntity.Visibility?,
        lastMessageSenderUserId: QualifiedIDEntity?,
        lastMessageIsEphemeral: Boolean?,
        lastMessageSenderName: String?,
        lastMessageSenderConnectionStatus: ConnectionEntity.State?,
        lastMessageSenderIsDeleted: Boolean?,
        lastMessageIsSelfMessage: Boolean?,
        lastMessageMemberChangeList: List<QualifiedIDEntity>?,
        lastMessageMemberChangeType: MessageEntity.MemberChangeType?,
        lastMessageUpdateConversationName: String?,
        lastMessageIsMentioningSelfUser: Boolean?,
        lastMessageIsQuotingSelfUser: Boolean?,
        lastMessageText: String?,
        lastMessageAssetMimeType: String?
    ): ConversationDetailsWithEventsEntity = ConversationDetailsWithEventsEntity(
        conversationViewEntity = ConversationMapper.fromViewToModel(
            qualifiedId, name, type, callStatus, previewAssetId, mutedStatus, teamId, lastModifiedDate, lastReadDate, userAvailabilityStatus, userType, botService, userDeleted, userDefederated, userSupportedProtocols, connectionStatus, otherUserId, otherUserActiveConversationId, isActive, accentId, lastNotifiedMessageDate, selfRole, protocol, mls_cipher_suite, mls_epoch, mls_group_id, mls_last_keying_material_update_date, mls_group_state, access_list, access_role_list, mls_proposal_timer, muted_time, creator_id, receipt_mode, message_timer, user_message_timer, incomplete_metadata, archived, archived_date_time, mls_verification_status, proteus_verification_status, legal_hold_status, is_channel, channel_access, channel_add_permission, selfUserId, interactionEnabled, isFavorite, folderId, folderName, wireCell
        ),
        unreadEvents = ConversationDetailsWithEventsEntity.UnreadEvents(
            knocks = unreadKnocksCount ?: 0,
            missedCalls = unreadMissedCallsCount ?: 0,
            mentions = unreadMentionsCount ?: 0,
            replies = unreadRepliesCount ?: 0,
            messages = unreadMessagesCount ?: 0
        ),
        hasNewActivitiesToShow = hasNewActivitiesToShow == 1L,
        messageDraft = if (messageDraftText != null || messageDraftEditMessageId != null ||
            messageDraftQuotedMessageId != null || messageDraftMentionList != null
        ) {
            ConversationDetailsWithEventsEntity.MessageDraft(
                messageDraftText, messageDraftEditMessageId, messageDraftQuotedMessageId, messageDraftMentionList.orEmpty()
            )
        } else {
            null
        },
        lastMessage = lastMessageId?.let {
            ConversationDetailsWithEventsEntity.LastMessage(
                id = it,
                contentType = lastMessageContentType,
                date = lastMessageDate,
                visibility = lastMessageVisibility,
                senderUserId = lastMessageSenderUserId,
                isEphemeral = lastMessageIsEphemeral == true,
                senderName = lastMessageSenderName,
                senderConnectionStatus = lastMessageSenderConnectionStatus,
                senderIsDeleted = lastMessageSenderIsDeleted == true,
                isSelfMessage = lastMessageIsSelfMessage == true,
                memberChangeList = lastMessageMemberChangeList.orEmpty(),
                memberChangeType = lastMessageMemberChangeType,
                updatedConversationName = lastMessageUpdateConversationName,
                isMentioningSelfUser = lastMessageIsMentioningSelfUser == true,
                isQuotingSelfUser = lastMessageIsQuotingSelfUser == true,
                text = lastMessageText,
                assetMimeType = lastMessageAssetMimeType
            )
        }
    )
}
