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

/**
 * One row of the ConversationDetailsWithEvents view: the 51 ConversationDetails columns, then the
 * unread counts, the draft and the last message, in the view's column order.
 */
@Suppress("LongParameterList")
public data class ConversationDetailsWithEvents(
  public val qualifiedId: QualifiedIDEntity,
  public val name: String?,
  public val type: ConversationEntity.Type,
  public val callStatus: CallEntity.Status?,
  public val previewAssetId: QualifiedIDEntity?,
  public val mutedStatus: ConversationEntity.MutedStatus,
  public val teamId: String?,
  public val lastModifiedDate: Instant?,
  public val lastReadDate: Instant,
  public val userAvailabilityStatus: UserAvailabilityStatusEntity?,
  public val userType: UserTypeEntity?,
  public val botService: BotIdEntity?,
  public val userDeleted: Boolean?,
  public val userDefederated: Boolean?,
  public val userSupportedProtocols: Set<SupportedProtocolEntity>?,
  public val connectionStatus: ConnectionEntity.State?,
  public val otherUserId: QualifiedIDEntity?,
  public val otherUserActiveConversationId: QualifiedIDEntity?,
  public val isActive: Long,
  public val accentId: Int?,
  public val lastNotifiedMessageDate: Instant?,
  public val selfRole: MemberEntity.Role?,
  public val protocol: ConversationEntity.Protocol,
  public val mls_cipher_suite: ConversationEntity.CipherSuite,
  public val mls_epoch: Long,
  public val mls_group_id: String?,
  public val mls_last_keying_material_update_date: Instant,
  public val mls_group_state: ConversationEntity.GroupState,
  public val access_list: List<ConversationEntity.Access>,
  public val access_role_list: List<ConversationEntity.AccessRole>,
  public val mls_proposal_timer: String?,
  public val muted_time: Long,
  public val creator_id: String,
  public val receipt_mode: ConversationEntity.ReceiptMode,
  public val message_timer: Long?,
  public val user_message_timer: Long?,
  public val incomplete_metadata: Boolean,
  public val archived: Boolean,
  public val archived_date_time: Instant?,
  public val mls_verification_status: ConversationEntity.VerificationStatus,
  public val proteus_verification_status: ConversationEntity.VerificationStatus,
  public val legal_hold_status: ConversationEntity.LegalHoldStatus,
  public val is_channel: Boolean,
  public val channel_access: ConversationEntity.ChannelAccess?,
  public val channel_add_permission: ConversationEntity.ChannelAddPermission?,
  public val selfUserId: QualifiedIDEntity?,
  public val interactionEnabled: Long,
  public val isFavorite: Boolean,
  public val folderId: String?,
  public val folderName: String?,
  public val wireCell: String?,
  public val unreadKnocksCount: Long?,
  public val unreadMissedCallsCount: Long?,
  public val unreadMentionsCount: Long?,
  public val unreadRepliesCount: Long?,
  public val unreadMessagesCount: Long?,
  public val hasNewActivitiesToShow: Long,
  public val messageDraftText: String?,
  public val messageDraftEditMessageId: String?,
  public val messageDraftQuotedMessageId: String?,
  public val messageDraftMentionList: List<MessageEntity.Mention>?,
  public val lastMessageId: String?,
  public val lastMessageContentType: MessageEntity.ContentType?,
  public val lastMessageDate: Instant?,
  public val lastMessageVisibility: MessageEntity.Visibility?,
  public val lastMessageSenderUserId: QualifiedIDEntity?,
  public val lastMessageIsEphemeral: Boolean?,
  public val lastMessageSenderName: String?,
  public val lastMessageSenderConnectionStatus: ConnectionEntity.State?,
  public val lastMessageSenderIsDeleted: Boolean?,
  public val lastMessageIsSelfMessage: Boolean?,
  public val lastMessageMemberChangeList: List<QualifiedIDEntity>?,
  public val lastMessageMemberChangeType: MessageEntity.MemberChangeType?,
  public val lastMessageUpdateConversationName: String?,
  public val lastMessageIsMentioningSelfUser: Boolean?,
  public val lastMessageIsQuotingSelfUser: Boolean?,
  public val lastMessageText: String?,
  public val lastMessageAssetMimeType: String?,
)
