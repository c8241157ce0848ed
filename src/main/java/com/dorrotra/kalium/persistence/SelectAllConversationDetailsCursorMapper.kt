/*
 * Turns the current row of a SQLDelight cursor into whatever object the supplied mapper lambda
 * builds. The class is itself a function from SqlCursor to Any. Each call of invoke reads columns
 * 0 through 50 of the row by index, runs the typed columns through the column adapters held by the
 * queries object, and hands the 51 resulting values to the mapper in the same order. It keeps no
 * state between rows beyond the mapper and queries given at construction, and invoke never moves
 * the cursor, so the caller must advance it before each call. Whoever consumes the Any result has
 * to cast it.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlCursor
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
 * Decodes one selectAllConversationDetails row from the cursor and passes its 51 columns to [mapper].
 */
@Suppress("FunctionName")
internal class SelectAllConversationDetailsCursorMapper (
  private val mapper: (
    conversation_qualified_id: QualifiedIDEntity,
    conversation_name: String?,
    conversation_type: ConversationEntity.Type,
    conversation_call_status: CallEntity.Status?,
    conversation_user_preview_asset_id: QualifiedIDEntity?,
    conversation_muted_status: ConversationEntity.MutedStatus,
    conversation_muted_time: String?,
    connection_last_update_date: Instant?,
    conversation_last_read_date: Instant,
    other_user_availability_status: UserAvailabilityStatusEntity?,
    other_user_user_type: UserTypeEntity?,
    other_user_bot_service: BotIdEntity?,
    other_user_is_proteus_verified: Boolean?,
    other_user_is_under_legal_hold: Boolean?,
    other_user_supported_protocols: Set<SupportedProtocolEntity>?,
    connection_status: ConnectionEntity.State?,
    other_user_id: QualifiedIDEntity?,
    other_user_one_on_one_conversation_id: QualifiedIDEntity?,
    other_user_hidden_conversation_id: Long,
    other_user_accent_id: Int?,
    conversation_last_notified_date: Instant?,
    member_role: MemberEntity.Role?,
    conversation_protocol: ConversationEntity.Protocol,
    conversation_mls_cipher_suite: ConversationEntity.CipherSuite,
    self_user_hide_group_conversation_id: Long,
    self_user_encrypted_client_id: String?,
    conversation_mls_last_keying_material_update_date: Instant,
    conversation_mls_group_state: ConversationEntity.GroupState,
    conversation_access_list: List<ConversationEntity.Access>,
    conversation_access_role_list: List<ConversationEntity.AccessRole>,
    conversation_protocol_info: String?,
    conversation_muted_status_threshold: Long,
    conversation_creator_id: String,
    conversation_group_receipt_mode: ConversationEntity.ReceiptMode,
    conversation_message_timer: Long?,
    conversation_subteam_id: Long?,
    conversation_cleared_date: Boolean,
    conversation_team_id: Boolean,
    conversation_archived_date_time: Instant?,
    conversation_mls_verification_status: ConversationEntity.VerificationStatus,
    conversation_proteus_verification_status: ConversationEntity.VerificationStatus,
    conversation_legal_hold_status: ConversationEntity.LegalHoldStatus,
    conversation_prevent_unknown_clients: Boolean,
    conversation_channel_access: ConversationEntity.ChannelAccess?,
    conversation_channel_add_permission: ConversationEntity.ChannelAddPermission?,
    other_user_match: QualifiedIDEntity?,
    team_size: Long,
    team_is_team: Boolean,
    team_icon_url: String?,
    team_icon: String?,
    team_name: String?,
  ) -> Any,
  public val queries: ConversationDetailsQueries,
) : Function1<SqlCursor, Any> {
  // Reads the row purely by position: column index i must be the i-th selected column of the query
  // and also the i-th parameter of mapper. Inserting or reordering a column in the SQL therefore
  // means shifting every later index here and every later parameter in the lambda type. Columns
  // passed through undecoded (1, 6, 18, 24, 25, 30 to 32, 34 to 37, 42 and 46 to 50) go straight
  // from getString, getLong or getBoolean to the lambda. The rest are decoded by an adapter; for
  // example, column 19 is read as a Long and accent_idAdapter turns it into the Int? accent id.
  override fun invoke(cursor: SqlCursor): Any {
    // Each column follows one of two null rules. Where the code uses !!, the column is required: a
    // NULL there throws NullPointerException before the mapper runs, so a row with NULL in column
    // 0 fails entirely instead of producing a partial object. Where it uses ?.let, a NULL skips
    // the adapter and the parameter becomes null. For example, a row with NULL in column 3 gives a
    // null conversation_call_status, and CallAdapter.statusAdapter is never called. Columns read
    // with neither, such as 6, 12, 34 and 48, pass the nullable cursor value through unchanged.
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
      cursor.getLong(19)?.let { queries.UserAdapter.accent_idAdapter.decode(it) },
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
      cursor.getString(50)
    )
  }
}
