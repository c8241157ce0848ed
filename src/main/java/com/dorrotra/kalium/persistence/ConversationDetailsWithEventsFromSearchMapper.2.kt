package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.BotIdEntity
import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.SupportedProtocolEntity
import com.dorrotra.kalium.persistence.dao.UserAvailabilityStatusEntity
import com.dorrotra.kalium.persistence.dao.UserTypeEntity
import com.dorrotra.kalium.persistence.dao.call.CallEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity
import com.dorrotra.kalium.persistence.dao.member.MemberEntity
import com.dorrotra.kalium.persistence.dao.message.MessageEntity

import kotlinx.datetime.Instant

    // Maps the 78 columns of a conversation search row to ConversationDetailsWithEvents.
    internal val ConversationDetailsWithEventsFromSearchMapper = { qualifiedId: QualifiedIDEntity, name: String?, type: ConversationEntity.Type, status: CallEntity.Status?, teamId: QualifiedIDEntity?, mutedStatus: ConversationEntity.MutedStatus, mutedTime: String?, lastModifiedDate: Instant?, lastReadDate: Instant, availabilityStatus: UserAvailabilityStatusEntity?, userType: UserTypeEntity?, botId: BotIdEntity?, isArchived: Boolean?, isMember: Boolean?, supportedProtocols: Set<SupportedProtocolEntity>?, connectionState: ConnectionEntity.State?, otherUserId: QualifiedIDEntity?, userId: QualifiedIDEntity?, unreadCount: Long, memberCount: Int?, lastNotifiedDate: Instant?, selfRole: MemberEntity.Role?, protocol: ConversationEntity.Protocol, mls_cipher_suite: ConversationEntity.CipherSuite, mlsEpoch: Long, mlsGroupId: String?, mls_last_keying_material_update_date: Instant, mls_group_state: ConversationEntity.GroupState, access_list: List<ConversationEntity.Access>, access_role_list: List<ConversationEntity.AccessRole>, topic: String?, archivedTimestamp: Long, creator_id: String, receipt_mode: ConversationEntity.ReceiptMode, mutedUntil: Long?, deletedTimestamp: Long?, isFavorite: Boolean, isHidden: Boolean, createdDate: Instant?, mls_verification_status: ConversationEntity.VerificationStatus, proteus_verification_status: ConversationEntity.VerificationStatus, legal_hold_status: ConversationEntity.LegalHoldStatus, isTeamAdmin: Boolean, access: ConversationEntity.ChannelAccess?, permission: ConversationEntity.ChannelAddPermission?, ownerId: QualifiedIDEntity?, messageTimer: Long, isDeleted: Boolean, lastMessageId: String?, lastMessageSenderId: String?, lastMessageSenderName: String?, unreadMessageCount: Long?, unreadMentionCount: Long?, unreadReplyCount: Long?, unreadKnockCount: Long?, missedCallCount: Long?, lastMessageTimestamp: Long, lastMessageText: String?, lastMessageSubject: String?, lastMessageMime: String?, mentions: List<MessageEntity.Mention>?, lastMessageQuotedId: String?, lastMessageType: MessageEntity.ContentType?, lastMessageDate: Instant?, lastMessageVisibility: MessageEntity.Visibility?, lastMessageSenderQualifiedId: QualifiedIDEntity?, isLastMessageEdited: Boolean, lastMessageEditedAt: String?, otherUserConnectionState: ConnectionEntity.State?, otherUserDeleted: Boolean?, isVerified: Boolean, memberIds: List<QualifiedIDEntity>?, lastMemberChangeType: MessageEntity.MemberChangeType?, lastMemberChangeName: String?, isMemberChangeSelf: Boolean, isSelfMember: Boolean?, ownerName: String?, ownerDisplayName: String? ->
            ConversationDetailsWithEvents(
                qualifiedId, name, type, status, teamId, mutedStatus, mutedTime, lastModifiedDate, lastReadDate, availabilityStatus,
                userType, botId, isArchived, isMember, supportedProtocols, connectionState, otherUserId, userId, unreadCount, memberCount,
                lastNotifiedDate, selfRole, protocol, mls_cipher_suite, mlsEpoch, mlsGroupId, mls_last_keying_material_update_date, mls_group_state,
                access_list, access_role_list, topic, archivedTimestamp, creator_id, receipt_mode, mutedUntil, deletedTimestamp, isFavorite, isHidden,
                createdDate, mls_verification_status, proteus_verification_status, legal_hold_status, isTeamAdmin, access, permission, ownerId, messageTimer, isDeleted,
                lastMessageId, lastMessageSenderId, lastMessageSenderName, unreadMessageCount, unreadMentionCount, unreadReplyCount, unreadKnockCount, missedCallCount,
                lastMessageTimestamp, lastMessageText, lastMessageSubject, lastMessageMime, mentions, lastMessageQuotedId, lastMessageType, lastMessageDate, lastMessageVisibility,
                lastMessageSenderQualifiedId, isLastMessageEdited, lastMessageEditedAt, otherUserConnectionState, otherUserDeleted, isVerified, memberIds, lastMemberChangeType,
                lastMemberChangeName, isMemberChangeSelf, isSelfMember, ownerName, ownerDisplayName
            )
    }
