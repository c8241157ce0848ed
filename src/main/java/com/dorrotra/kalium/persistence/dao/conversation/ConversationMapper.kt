/*
 * Builds conversation entities from query columns handed over in order. One fromViewToModel
 * overload fills a ConversationViewEntity from the details view, the other fills a
 * ConversationEntity from a table row, and toConversationEntity forwards its arguments unchanged
 * to the second. Both builders send protocol, group id, group state, epoch, keying-material date
 * and cipher suite through mapProtocolInfo, so the protocol column alone picks the ProtocolInfo
 * subtype. Long flag columns become Booleans by comparing with 1, and the two nullable folder
 * columns become one Folder or none. The object keeps no state between calls.
 */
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
 * Turns rows of the Conversation table and of the ConversationDetails view into entities. The
 * parameters follow the column order of the table and of the view.
 */
@Suppress("LongParameterList", "FunctionParameterNaming")
object ConversationMapper {

    /**
     * Overload for the details view; Kotlin picks it over the table overload by its longer
     * argument list and different types. isActive and interactionEnabled arrive as Long and are
     * true only when equal to 1, so 0 and also 2 both give false. Folder is built only when both
     * folderId and folderName are non-null: folderId "f1" with a null folderName gives a null
     * folder, not a folder with a missing name. lastModifiedDate is nullable here, unlike in the
     * table overload, and lastNotifiedMessageDate fills lastNotificationDate.
     */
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
        wireCell: String?
    ): ConversationViewEntity = ConversationViewEntity(
        id = qualifiedId,
        name = name,
        type = type,
        callStatus = callStatus,
        previewAssetId = previewAssetId,
        mutedStatus = mutedStatus,
        teamId = teamId,
        lastModifiedDate = lastModifiedDate,
        lastReadDate = lastReadDate,
        userAvailabilityStatus = userAvailabilityStatus,
        userType = userType,
        botService = botService,
        userDeleted = userDeleted,
        userDefederated = userDefederated,
        userSupportedProtocols = userSupportedProtocols,
        connectionStatus = connectionStatus,
        otherUserId = otherUserId,
        otherUserActiveConversationId = otherUserActiveConversationId,
        isActive = isActive == 1L,
        accentId = accentId,
        lastNotificationDate = lastNotifiedMessageDate,
        selfRole = selfRole,
        protocolInfo = mapProtocolInfo(
            protocol, mls_group_id, mls_group_state, mls_epoch, mls_last_keying_material_update_date, mls_cipher_suite
        ),
        accessList = access_list,
        accessRoleList = access_role_list,
        mlsProposalTimer = mls_proposal_timer,
        mutedTime = muted_time,
        creatorId = creator_id,
        receiptMode = receipt_mode,
        messageTimer = message_timer,
        userMessageTimer = user_message_timer,
        hasIncompleteMetadata = incomplete_metadata,
        archived = archived,
        archivedDateTime = archived_date_time,
        mlsVerificationStatus = mls_verification_status,
        proteusVerificationStatus = proteus_verification_status,
        legalHoldStatus = legal_hold_status,
        isChannel = is_channel,
        channelAccess = channel_access,
        channelAddPermission = channel_add_permission,
        selfUserId = selfUserId,
        interactionEnabled = interactionEnabled == 1L,
        isFavorite = isFavorite,
        folder = if (folderId != null && folderName != null) ConversationViewEntity.Folder(folderId, folderName) else null,
        wireCell = wireCell
    )

    /**
     * Parameter order follows the Conversation table, and toConversationEntity passes its
     * arguments here by position. Reordering parameters of the same type, such as message_timer
     * and user_message_timer (both Long?) or the two verification statuses, still compiles but
     * silently swaps the values. verification_status fills mlsVerificationStatus,
     * archived_date_time fills archivedInstant and last_notified_date fills lastNotificationDate.
     * Every other value is copied through as it is.
     */
    fun fromViewToModel(
        qualified_id: QualifiedIDEntity,
        name: String?,
        type: ConversationEntity.Type,
        team_id: String?,
        mls_group_id: String?,
        mls_group_state: ConversationEntity.GroupState,
        mls_epoch: Long,
        mls_proposal_timer: String?,
        protocol: ConversationEntity.Protocol,
        muted_status: ConversationEntity.MutedStatus,
        muted_time: Long,
        creator_id: String,
        last_modified_date: Instant,
        last_notified_date: Instant?,
        last_read_date: Instant,
        access_list: List<ConversationEntity.Access>,
        access_role_list: List<ConversationEntity.AccessRole>,
        mls_last_keying_material_update_date: Instant,
        mls_cipher_suite: ConversationEntity.CipherSuite,
        receipt_mode: ConversationEntity.ReceiptMode,
        guest_room_link: String?,
        message_timer: Long?,
        user_message_timer: Long?,
        incomplete_metadata: Boolean,
        mls_degraded_notified: Boolean,
        is_guest_password_protected: Boolean,
        archived: Boolean,
        archived_date_time: Instant?,
        verification_status: ConversationEntity.VerificationStatus,
        proteus_verification_status: ConversationEntity.VerificationStatus,
        degraded_conversation_notified: Boolean,
        legal_hold_status: ConversationEntity.LegalHoldStatus,
        is_channel: Boolean,
        channel_access: ConversationEntity.ChannelAccess?,
        channel_add_permission: ConversationEntity.ChannelAddPermission?,
        wire_cell: String?
    ): ConversationEntity = ConversationEntity(
        id = qualified_id,
        name = name,
        type = type,
        teamId = team_id,
        protocolInfo = mapProtocolInfo(
            protocol, mls_group_id, mls_group_state, mls_epoch, mls_last_keying_material_update_date, mls_cipher_suite
        ),
        mlsProposalTimer = mls_proposal_timer,
        mutedStatus = muted_status,
        mutedTime = muted_time,
        creatorId = creator_id,
        lastModifiedDate = last_modified_date,
        lastNotificationDate = last_notified_date,
        lastReadDate = last_read_date,
        access = access_list,
        accessRole = access_role_list,
        receiptMode = receipt_mode,
        guestRoomLink = guest_room_link,
        messageTimer = message_timer,
        userMessageTimer = user_message_timer,
        hasIncompleteMetadata = incomplete_metadata,
        mlsDegradedNotified = mls_degraded_notified,
        isGuestPasswordProtected = is_guest_password_protected,
        archived = archived,
        archivedInstant = archived_date_time,
        mlsVerificationStatus = verification_status,
        proteusVerificationStatus = proteus_verification_status,
        degradedConversationNotified = degraded_conversation_notified,
        legalHoldStatus = legal_hold_status,
        isChannel = is_channel,
        channelAccess = channel_access,
        channelAddPermission = channel_add_permission,
        wireCell = wire_cell
    )

    /**
     * Same mapping as the 36-column [fromViewToModel]: a Conversation row read by group id.
     */
    fun toConversationEntity(
        qualified_id: QualifiedIDEntity,
        name: String?,
        type: ConversationEntity.Type,
        team_id: String?,
        mls_group_id: String?,
        mls_group_state: ConversationEntity.GroupState,
        mls_epoch: Long,
        mls_proposal_timer: String?,
        protocol: ConversationEntity.Protocol,
        muted_status: ConversationEntity.MutedStatus,
        muted_time: Long,
        creator_id: String,
        last_modified_date: Instant,
        last_notified_date: Instant?,
        last_read_date: Instant,
        access_list: List<ConversationEntity.Access>,
        access_role_list: List<ConversationEntity.AccessRole>,
        mls_last_keying_material_update_date: Instant,
        mls_cipher_suite: ConversationEntity.CipherSuite,
        receipt_mode: ConversationEntity.ReceiptMode,
        guest_room_link: String?,
        message_timer: Long?,
        user_message_timer: Long?,
        incomplete_metadata: Boolean,
        mls_degraded_notified: Boolean,
        is_guest_password_protected: Boolean,
        archived: Boolean,
        archived_date_time: Instant?,
        verification_status: ConversationEntity.VerificationStatus,
        proteus_verification_status: ConversationEntity.VerificationStatus,
        degraded_conversation_notified: Boolean,
        legal_hold_status: ConversationEntity.LegalHoldStatus,
        is_channel: Boolean,
        channel_access: ConversationEntity.ChannelAccess?,
        channel_add_permission: ConversationEntity.ChannelAddPermission?,
        wire_cell: String?
    ): ConversationEntity = fromViewToModel(
        qualified_id, name, type, team_id, mls_group_id, mls_group_state, mls_epoch, mls_proposal_timer, protocol,
        muted_status, muted_time, creator_id, last_modified_date, last_notified_date, last_read_date, access_list,
        access_role_list, mls_last_keying_material_update_date, mls_cipher_suite, receipt_mode, guest_room_link,
        message_timer, user_message_timer, incomplete_metadata, mls_degraded_notified, is_guest_password_protected,
        archived, archived_date_time, verification_status, proteus_verification_status, degraded_conversation_notified,
        legal_hold_status, is_channel, channel_access, channel_add_permission, wire_cell
    )

    /**
     * A Proteus conversation has no group; MLS and mixed ones carry theirs. A missing group id
     * reads as an empty one.
     */
    fun mapProtocolInfo(
        protocol: ConversationEntity.Protocol,
        mlsGroupId: String?,
        mlsGroupState: ConversationEntity.GroupState,
        mlsEpoch: Long,
        mlsLastKeyingMaterialUpdate: Instant,
        mlsCipherSuite: ConversationEntity.CipherSuite
    ): ConversationEntity.ProtocolInfo = when (protocol) {
        // The MLS arguments are dropped here, so a row with protocol PROTEUS and a non-null
        // mls_group_id still maps to Proteus, and its stored group state and epoch are lost in the
        // entity.
        ConversationEntity.Protocol.PROTEUS -> ConversationEntity.ProtocolInfo.Proteus
        // MLS and MIXED get the same five values in the same order; only the resulting subtype
        // differs. The when has no else branch, so adding a Protocol constant makes this function
        // fail to compile until the new constant gets its own branch.
        ConversationEntity.Protocol.MLS -> ConversationEntity.ProtocolInfo.MLS(
            mlsGroupId ?: "", mlsGroupState, mlsEpoch, mlsLastKeyingMaterialUpdate, mlsCipherSuite
        )
        // Kept separate from the MLS branch so that a mixed conversation keeps its own type. Code
        // that needs the group data of both protocols must check for both subtypes.
        ConversationEntity.Protocol.MIXED -> ConversationEntity.ProtocolInfo.Mixed(
            mlsGroupId ?: "", mlsGroupState, mlsEpoch, mlsLastKeyingMaterialUpdate, mlsCipherSuite
        )
    }
}
