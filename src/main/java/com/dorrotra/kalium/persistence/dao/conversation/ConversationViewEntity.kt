package com.dorrotra.kalium.persistence.dao.conversation

import com.dorrotra.kalium.persistence.dao.BotIdEntity
import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.SupportedProtocolEntity
import com.dorrotra.kalium.persistence.dao.UserAvailabilityStatusEntity
import com.dorrotra.kalium.persistence.dao.UserTypeEntity
import com.dorrotra.kalium.persistence.dao.call.CallEntity
import com.dorrotra.kalium.persistence.dao.member.MemberEntity
import kotlinx.datetime.Instant

/**
 * A conversation as the ConversationDetails view shows it: with the other user of a one-on-one
 * conversation or connection request, the ongoing call, the self user's role and its folders.
 */
@Suppress("LongParameterList")
data class ConversationViewEntity(
    val id: QualifiedIDEntity,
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
    val isActive: Boolean,
    val accentId: Int?,
    val lastNotificationDate: Instant?,
    val selfRole: MemberEntity.Role?,
    val protocolInfo: ConversationEntity.ProtocolInfo,
    val accessList: List<ConversationEntity.Access>,
    val accessRoleList: List<ConversationEntity.AccessRole>,
    val mlsProposalTimer: String?,
    val mutedTime: Long,
    val creatorId: String,
    val receiptMode: ConversationEntity.ReceiptMode,
    val messageTimer: Long?,
    val userMessageTimer: Long?,
    val hasIncompleteMetadata: Boolean,
    val archived: Boolean,
    val archivedDateTime: Instant?,
    val mlsVerificationStatus: ConversationEntity.VerificationStatus,
    val proteusVerificationStatus: ConversationEntity.VerificationStatus,
    val legalHoldStatus: ConversationEntity.LegalHoldStatus,
    val isChannel: Boolean,
    val channelAccess: ConversationEntity.ChannelAccess?,
    val channelAddPermission: ConversationEntity.ChannelAddPermission?,
    val selfUserId: QualifiedIDEntity?,
    val interactionEnabled: Boolean,
    val isFavorite: Boolean,
    val folder: Folder?,
    val wireCell: String?
) {
    /** The user folder the conversation is filed in, besides favourites. */
    data class Folder(val id: String, val name: String)
}
