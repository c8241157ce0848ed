/*
 * Turns one row of the conversation-details-with-events query into a caller-chosen value `T`. The
 * class is a `(SqlCursor) -> T` function, so it can be passed wherever a row mapper is expected.
 * For each row it reads every column by fixed position, decodes typed columns through the column
 * adapters held by `queries`, and passes all the results in order to the `mapper` lambda. The
 * cursor, the adapters and the lambda must agree on column order and types. The class keeps no
 * state between rows.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlCursor
import com.dorrotra.kalium.persistence.dao.BotIdEntity
import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.UserAvailabilityStatusEntity
import com.dorrotra.kalium.persistence.dao.UserTypeEntity
import com.dorrotra.kalium.persistence.dao.call.CallEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity
import com.dorrotra.kalium.persistence.dao.member.MemberEntity
import com.dorrotra.kalium.persistence.dao.message.MessageEntity
import kotlinx.datetime.Instant

/**
 * Reads one row of the conversation details with events query, decodes its columns
 * through the query adapters and hands them to [mapper].
 */
internal class SelectConversationDetailsWithEventsMapper<T : Any>(
    private val mapper: (
        conversationId: QualifiedIDEntity,
        conversationName: String?,
        conversationType: ConversationEntity.Type,
        callStatus: CallEntity.Status?,
        previewAssetId: QualifiedIDEntity?,
        mutedStatus: ConversationEntity.MutedStatus,
        userTeam: String?,
        lastModifiedDate: Instant?,
        lastReadDate: Instant,
        user_availability_status: UserAvailabilityStatusEntity?,
        user_type: UserTypeEntity?,
        bot_service: BotIdEntity?,
        deleted: Boolean?,
        hasIncompleteMetadata: Boolean?,
        supported_protocols: Set<com.dorrotra.kalium.persistence.dao.SupportedProtocolEntity>?,
        connection_status: ConnectionEntity.State?,
        qualified_id: QualifiedIDEntity?,
        active_one_on_one_conversation_id: QualifiedIDEntity?,
        team_id: Long,
        accent_id: Int?,
        conversationLastNotifiedDate: Instant?,
        role: MemberEntity.Role?,
        protocol: ConversationEntity.Protocol,
        mls_cipher_suite: ConversationEntity.CipherSuite,
        mls_epoch: Long,
        mls_group_id: String?,
        mls_last_keying_material_update_date: Instant,
        mls_group_state: ConversationEntity.GroupState,
        access_list: List<ConversationEntity.Access>,
        access_role_list: List<ConversationEntity.AccessRole>,
        creator_id: String?,
        keying_material_last_update: Long,
        cleared_date: String,
        receipt_mode: ConversationEntity.ReceiptMode,
        message_timer: Long?,
        user_message_timer: Long?,
        historyLoaded: Boolean,
        archived: Boolean,
        archived_date_time: Instant?,
        verification_status: ConversationEntity.VerificationStatus,
        proteus_verification_status: ConversationEntity.VerificationStatus,
        legal_hold_status: ConversationEntity.LegalHoldStatus,
        hasLegalHoldOnClient: Boolean,
        channel_access: ConversationEntity.ChannelAccess?,
        channel_add_permission: ConversationEntity.ChannelAddPermission?,
        selfId: QualifiedIDEntity?,
        isCreator: Long,
        hasOnGoingCall: Boolean,
        callerId: String?,
        creatorClientId: String?,
        mimeType: String?,
        unreadMessagesCount: Long?,
        unreadMentionsCount: Long?,
        unreadKnockCount: Long?,
        unreadMissedCallCount: Long?,
        unreadEphemeralMessagesCount: Long?,
        unreadMessagesCountBySender: Long,
        content: String?,
        mentions: String?,
        edit_instant: String?,
        mentionList: List<MessageEntity.Mention>?,
        message_id: String?,
        content_type: MessageEntity.ContentType?,
        creation_date_: Instant?,
        visibility: MessageEntity.Visibility?,
        sender_user_id: QualifiedIDEntity?,
        senderIsDeleted: Boolean,
        senderName: String?,
        senderConnectionStatus: ConnectionEntity.State?,
        senderIsBlocked: Boolean?,
        isSelfMessage: Boolean,
        member_change_list: List<QualifiedIDEntity>?,
        member_change_type: MessageEntity.MemberChangeType?,
        asset_mime_type: String?,
        is_selfAsset: Boolean,
        expects_read_confirmation: Boolean?,
        name_: String?,
        asset_id_value: String?,
    ) -> T,
    private val queries: ConversationDetailsWithEventsQueries,
) : Function1<SqlCursor, T> {
    // Columns 0 to 77 are read by position, not by name, and argument order is the only link
    // between a column index and a `mapper` parameter. Adding, removing or reordering a column in
    // the query therefore means shifting every later index here and the matching parameter in the
    // lambda's signature. A column read with `!!` must never be NULL, or the row fails with a
    // `NullPointerException`. A column read with `?.let { ... }` is nullable: the adapter runs
    // only on a present value, and NULL passes straight through as null. For example, if column 3
    // is NULL, `callStatus` arrives as null and `CallAdapter.statusAdapter` is never called.
    override fun invoke(cursor: SqlCursor): T {
        // The adapter chosen for each column decides its Kotlin type. This is why some columns use
        // adapters named for other tables. Column 7 (`lastModifiedDate`) is decoded by
        // `ConnectionAdapter.last_update_dateAdapter`, and column 60 (`mentionList`) by
        // `MessageDraftAdapter.mention_listAdapter`. Column 68, the sender's connection state,
        // reuses `UserAdapter.connection_statusAdapter`, the same adapter as column 15, so both
        // yield `ConnectionEntity.State`. Column 19 is decoded and then narrowed with `toInt()` to
        // fit the `accent_id: Int?` parameter. Boolean columns 12, 13, 69 and 75 have no `!!`, so
        // they stay `Boolean?`. Columns 18, 24, 31, 34, 35, 46 and 51 to 56 are passed on as raw
        // `Long` values with no adapter. Column 32 (`cleared_date`) is a required raw `String`.
        return mapper(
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
            cursor.getLong(19)?.let { queries.UserAdapter.accent_idAdapter.decode(it)?.toInt() },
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
            cursor.getLong(51),
            cursor.getLong(52),
            cursor.getLong(53),
            cursor.getLong(54),
            cursor.getLong(55),
            cursor.getLong(56)!!,
            cursor.getString(57),
            cursor.getString(58),
            cursor.getString(59),
            cursor.getString(60)?.let { queries.MessageDraftAdapter.mention_listAdapter.decode(it) },
            cursor.getString(61),
            cursor.getString(62)?.let { queries.MessageAdapter.content_typeAdapter.decode(it) },
            cursor.getLong(63)?.let { queries.MessageAdapter.creation_dateAdapter.decode(it) },
            cursor.getString(64)?.let { queries.MessageAdapter.visibilityAdapter.decode(it) },
            cursor.getString(65)?.let { queries.MessageAdapter.sender_user_idAdapter.decode(it) },
            cursor.getBoolean(66)!!,
            cursor.getString(67),
            cursor.getString(68)?.let { queries.UserAdapter.connection_statusAdapter.decode(it) },
            cursor.getBoolean(69),
            cursor.getBoolean(70)!!,
            cursor.getString(71)?.let { queries.MessageMemberChangeContentAdapter.member_change_listAdapter.decode(it) },
            cursor.getString(72)?.let { queries.MessageMemberChangeContentAdapter.member_change_typeAdapter.decode(it) },
            cursor.getString(73),
            cursor.getBoolean(74)!!,
            cursor.getBoolean(75),
            cursor.getString(76),
            cursor.getString(77)
        )
    }
}
