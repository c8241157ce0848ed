/*
 * Turns one row of the active one-on-one conversation details query into a caller-chosen value T.
 * The class is itself a function from SqlCursor to T, so it can be handed to the query as its row
 * mapper. Each call reads columns 0 through 50 and decodes typed columns through adapters taken
 * from the ConversationDetailsQueries instance. It then passes all 51 values by position to the
 * mapper lambda. Column indexes must match both the query's select order and the lambda's
 * parameter order, since a shift would hand a value to the wrong parameter or make an adapter
 * fail.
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
import app.cash.sqldelight.db.SqlCursor
import kotlinx.datetime.Instant

/**
 * Decodes the 51 columns of a selectActiveOneOnOneConversationDetails row through the query adapters
 * and hands them to [mapper].
 */
internal class SelectActiveOneOnOneConversationDetailsMapper<T : Any>(
    private val mapper: (
        qualifiedId: QualifiedIDEntity,
        name: String?,
        type: ConversationEntity.Type,
        callStatus: CallEntity.Status?,
        previewAssetId: QualifiedIDEntity?,
        mutedStatus: ConversationEntity.MutedStatus,
        teamId: String?,
        conversation_lastModifiedDate: Instant?,
        lastReadDate: Instant,
        userAvailabilityStatus: UserAvailabilityStatusEntity?,
        userType: UserTypeEntity?,
        botService: BotIdEntity?,
        userDeleted: Boolean?,
        isProteusVerified: Boolean?,
        supportedProtocols: Set<SupportedProtocolEntity>?,
        connectionStatus: ConnectionEntity.State?,
        otherUserId: QualifiedIDEntity?,
        oneOnOneConversationId: QualifiedIDEntity?,
        userVersion: Long,
        accentId: Int?,
        lastNotifiedDate: Instant?,
        selfRole: MemberEntity.Role?,
        protocol: ConversationEntity.Protocol,
        mlsCipherSuite: ConversationEntity.CipherSuite,
        mlsEpoch: Long,
        mlsGroupId: String?,
        mlsLastKeyingMaterialUpdateDate: Instant,
        mlsGroupState: ConversationEntity.GroupState,
        access: List<ConversationEntity.Access>,
        accessRole: List<ConversationEntity.AccessRole>,
        domain: String?,
        creation_date: Long,
        creator: String,
        receipt_mode: ConversationEntity.ReceiptMode,
        message_timer: Long?,
        user_message_timer: Long?,
        archived: Boolean,
        favorite: Boolean,
        archived_date_time: Instant?,
        mlsVerificationStatus: ConversationEntity.VerificationStatus,
        proteusVerificationStatus: ConversationEntity.VerificationStatus,
        legalHoldStatus: ConversationEntity.LegalHoldStatus,
        connectionStateTestTag: Boolean,
        access_: ConversationEntity.ChannelAccess?,
        access_role_: ConversationEntity.ChannelAddPermission?,
        self_user_id: QualifiedIDEntity?,
        timestamp: Long,
        is_deleted: Boolean,
        handle: String?,
        email: String?,
        phone: String?,
    ) -> T,
    private val queries: ConversationDetailsQueries,
) : (SqlCursor) -> T {
    // Kotlin evaluates these arguments left to right, so columns are read in index order and the
    // first failure stops the row before mapper runs. Columns marked !! are required: a SQL NULL
    // there, for example in column 0, throws NullPointerException. Nullable columns use ?.let, so
    // their adapter runs only on a present value; a NULL in column 3 gives a null callStatus
    // without calling the CallAdapter. Columns 12, 13, 34 and 35 are passed raw and may be null.
    // Column 19 is decoded as a Long and then narrowed with toInt.
    override fun invoke(cursor: SqlCursor): T = mapper(
        queries.ConversationAdapter.qualified_idAdapter.decode(cursor.getString(0)!!),
        cursor.getString(1),
        queries.ConversationAdapter.typeAdapter.decode(cursor.getString(2)!!),
        cursor.getString(3)?.let { queries.CallAdapter.statusAdapter.decode(it) },
        cursor.getString(4)?.let { queries.UserAdapter.preview_asset_idAdapter.decode(it) },
        queries.ConversationAdapter.muted_statusAdapter.decode(cursor.getString(5)!!),
        cursor.getString(6),
        cursor.getLong(7)?.let { queries.ConnectionAdapter.last_update_dateAdapter.decode(it) },
        queries.ConversationAdapter.last_read_dateAdapter.decode(cursor.getLong(8)!!),
        cursor.getString(9)?.let { queries.UserAdapter.user_availability_statusAdapter.decode(it) },
        cursor.getString(10)?.let { queries.UserAdapter.user_typeAdapter.decode(it) },
        cursor.getString(11)?.let { queries.UserAdapter.bot_serviceAdapter.decode(it) },
        cursor.getBoolean(12),
        cursor.getBoolean(13),
        cursor.getString(14)?.let { queries.UserAdapter.supported_protocolsAdapter.decode(it) },
        cursor.getString(15)?.let { queries.UserAdapter.connection_statusAdapter.decode(it) },
        cursor.getString(16)?.let { queries.UserAdapter.qualified_idAdapter.decode(it) },
        cursor.getString(17)?.let { queries.UserAdapter.active_one_on_one_conversation_idAdapter.decode(it) },
        cursor.getLong(18)!!,
        cursor.getLong(19)?.let { queries.UserAdapter.accent_idAdapter.decode(it).toInt() },
        cursor.getLong(20)?.let { queries.ConversationAdapter.last_notified_dateAdapter.decode(it) },
        cursor.getString(21)?.let { queries.MemberAdapter.roleAdapter.decode(it) },
        queries.ConversationAdapter.protocolAdapter.decode(cursor.getString(22)!!),
        queries.ConversationAdapter.mls_cipher_suiteAdapter.decode(cursor.getString(23)!!),
        cursor.getLong(24)!!,
        cursor.getString(25),
        queries.ConversationAdapter.mls_last_keying_material_update_dateAdapter.decode(cursor.getLong(26)!!),
        queries.ConversationAdapter.mls_group_stateAdapter.decode(cursor.getString(27)!!),
        queries.ConversationAdapter.access_listAdapter.decode(cursor.getString(28)!!),
        queries.ConversationAdapter.access_role_listAdapter.decode(cursor.getString(29)!!),
        cursor.getString(30),
        cursor.getLong(31)!!,
        cursor.getString(32)!!,
        queries.ConversationAdapter.receipt_modeAdapter.decode(cursor.getString(33)!!),
        cursor.getLong(34),
        cursor.getLong(35),
        cursor.getBoolean(36)!!,
        cursor.getBoolean(37)!!,
        cursor.getLong(38)?.let { queries.ConversationAdapter.archived_date_timeAdapter.decode(it) },
        queries.ConversationAdapter.verification_statusAdapter.decode(cursor.getString(39)!!),
        queries.ConversationAdapter.proteus_verification_statusAdapter.decode(cursor.getString(40)!!),
        queries.ConversationAdapter.legal_hold_statusAdapter.decode(cursor.getString(41)!!),
        cursor.getBoolean(42)!!,
        cursor.getString(43)?.let { queries.ConversationAdapter.channel_accessAdapter.decode(it) },
        cursor.getString(44)?.let { queries.ConversationAdapter.channel_add_permissionAdapter.decode(it) },
        cursor.getString(45)?.let { queries.SelfUserAdapter.idAdapter.decode(it) },
        cursor.getLong(46)!!,
        cursor.getBoolean(47)!!,
        cursor.getString(48),
        cursor.getString(49),
        cursor.getString(50),
    )
}
