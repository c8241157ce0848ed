/*
 * Holds one immutable snapshot of a conversation that combines its own settings (protocol, MLS
 * state, access, timers, archive, verification, channel and folder data) with optional fields
 * about another user, a connection, a call and the self member's role. Every value is fixed when
 * the object is built; changes are made by creating a new instance.
 */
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
import kotlinx.datetime.Instant

/**
 * The suppression silences the static-analysis warning about the long primary constructor. Because
 * this is a data class, equals, hashCode, toString and copy use every property, so two records
 * with the same id still differ if any one field differs, such as folderName or callStatus.
 * Properties are also exposed as positional componentN functions in declaration order, so
 * reordering, inserting or removing a parameter breaks any positional construction or
 * destructuring. isActive and interactionEnabled are Long rather than Boolean, so callers must
 * compare them as numbers.
 */
@Suppress("LongParameterList")
data class ConversationDetails(
    val qualifiedId: QualifiedIDEntity,
    val name: String?,
    val type: ConversationEntity.Type,
    val callStatus: CallEntity.Status?,
    val previewAssetId: QualifiedIDEntity?,
    val mutedStatus: ConversationEntity.MutedStatus,
    val teamId: String?,
    val lastModifiedDate: Instant?,
    val lastReadDate: Instant,
    val userAvailabilityStatus: UserAvailabilityStatusEntity?,
    val userType: UserTypeEntity?,
    val botService: BotIdEntity?,
    val userDeleted: Boolean?,
    val userDefederated: Boolean?,
    val userSupportedProtocols: Set<SupportedProtocolEntity>?,
    val connectionStatus: ConnectionEntity.State?,
    val otherUserId: QualifiedIDEntity?,
    val otherUserActiveConversationId: QualifiedIDEntity?,
    val isActive: Long,
    val accentId: Int?,
    val lastNotifiedMessageDate: Instant?,
    val selfRole: MemberEntity.Role?,

    // Conversation specific fields
    val protocol: ConversationEntity.Protocol,
    val mls_cipher_suite: ConversationEntity.CipherSuite,
    val mls_epoch: Long,
    val mls_group_id: String?,
    val mls_last_keying_material_update_date: Instant,
    val mls_group_state: ConversationEntity.GroupState,
    val access_list: List<ConversationEntity.Access>,
    val access_role_list: List<ConversationEntity.AccessRole>,
    val mls_proposal_timer: String?,
    val muted_time: Long,
    val creator_id: String,
    val receipt_mode: ConversationEntity.ReceiptMode,
    val message_timer: Long?,
    val user_message_timer: Long?,
    val incomplete_metadata: Boolean,
    val archived: Boolean,
    val archived_date_time: Instant?,
    val mls_verification_status: ConversationEntity.VerificationStatus,
    val proteus_verification_status: ConversationEntity.VerificationStatus,
    val legal_hold_status: ConversationEntity.LegalHoldStatus,
    val is_channel: Boolean,
    val channel_access: ConversationEntity.ChannelAccess?,
    val channel_add_permission: ConversationEntity.ChannelAddPermission?,
    val selfUserId: QualifiedIDEntity?,
    val interactionEnabled: Long,
    val isFavorite: Boolean,
    val folderId: String?,
    val folderName: String?,
    val wireCell: String?
)
