/*
 * Reads and writes the Conversation table, plus a few related tables, through a SQLDelight
 * SqlDriver. Read methods return Query objects that run their SQL only when executed. They decode
 * each column with the adapters given to the constructor and register listeners on the tables they
 * read, so observers re-run after a change. Write methods run one statement, or several inside
 * transaction, and then call notifyQueries with the tables they touched, which is what wakes those
 * listeners. Generic overloads take a caller mapper, and the plain overloads pass one that builds
 * a row class. Nullable filters switch the SQL between IS and =, and such statements run with a
 * null identifier.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ExecutableQuery
import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity
import kotlinx.datetime.Instant
import kotlin.jvm.functions.FunctionN

/**
 * Each adapter converts between a Kotlin type and the form stored in a column. Encode on write and
 * decode on read must agree, since rows written by one method are read back by others. The driver
 * goes to TransacterImpl, which supplies the transaction, transactionWithResult and notifyQueries
 * calls used throughout.
 */
public class ConversationsQueries(
  driver: SqlDriver,
  internal val ConversationAdapter: Conversation.Adapter,
  private val MessageAdapter: Message.Adapter,
  internal val UserAdapter: User.Adapter,
  internal val MemberAdapter: Member.Adapter,
  internal val MessageMemberChangeContentAdapter: MessageMemberChangeContent.Adapter,
  internal val ConversationLegalHoldStatusChangeNotifiedAdapter: ConversationLegalHoldStatusChangeNotified.Adapter,
  internal val MessageAssetContentAdapter: MessageAssetContent.Adapter,
  internal val ClientAdapter: Client.Adapter,
) : TransacterImpl(driver) {
  /**
   * Returns an ExecutableQuery that, once executed, updates the group id, protocol and cipher
   * suite of one conversation and yields the row count from SELECT changes(). Nothing is written
   * until the caller executes it. Example: a matching qualified_id gives 1 and an unknown one
   * gives 0.
   */
  public fun updateConversationGroupIdAndProtocolInfo(
    groupId: String?,
    protocol: ConversationEntity.Protocol,
    mls_cipher_suite: ConversationEntity.CipherSuite,
    qualified_id: QualifiedIDEntity,
  ): ExecutableQuery<Long> = UpdateConversationGroupIdAndProtocolInfoQuery(groupId, protocol,
      mls_cipher_suite, qualified_id) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Looks up the conversation bound to an MLS group id and hands its id and verification status to
   * mapper. A null groupId makes the SQL use IS, so it matches rows whose mls_group_id is NULL
   * rather than matching none. Both columns are read with !!, so a NULL in either throws while
   * mapping.
   */
  public fun <T : Any> conversationIDByGroupId(groupId: String?, mapper: (qualified_id: QualifiedIDEntity, verification_status: ConversationEntity.VerificationStatus) -> T): Query<T> = ConversationIDByGroupIdQuery(groupId) { cursor ->
    mapper(
      ConversationAdapter.qualified_idAdapter.decode(cursor.getString(0)!!),
      ConversationAdapter.verification_statusAdapter.decode(cursor.getString(1)!!)
    )
  }

  /**
   * Same lookup, packing each row into ConversationIDByGroupId.
   */
  public fun conversationIDByGroupId(groupId: String?): Query<ConversationIDByGroupId> = conversationIDByGroupId(groupId) { qualified_id, verification_status ->
    ConversationIDByGroupId(
      qualified_id,
      verification_status
    )
  }

  /**
   * Reads last_read_date for one conversation and decodes the stored long into an Instant. A
   * stored NULL throws at the !!, and an unknown id yields no row.
   */
  public fun getConversationLastReadDate(qualified_id: QualifiedIDEntity): Query<Instant> = GetConversationLastReadDateQuery(qualified_id) { cursor ->
    ConversationAdapter.last_read_dateAdapter.decode(cursor.getLong(0)!!)
  }

  /**
   * True only when mls_degraded_notified holds exactly 1. A 0 or any other integer maps to false,
   * and NULL throws at the !!.
   */
  public fun isInformedAboutDegradedMLSVerification(qualified_id: QualifiedIDEntity): Query<Boolean> = IsInformedAboutDegradedMLSVerificationQuery(qualified_id) { cursor ->
    cursor.getLong(0)!! == 1L
  }

  /**
   * Full-row query over every conversation except CONNECTION_PENDING ones, newest
   * last_modified_date first, with name ascending breaking ties. It is built with the Query
   * factory rather than an inner class and listens only to Conversation. Kotlin represents a
   * function type with this many parameters as FunctionN, so the mapper is cast to FunctionN<Any>
   * and handed, together with this object, to SelectAllConversationsCursorMapper. That mapper's
   * result is cast back to T.
   */
  public fun <T : Any> selectAllConversations(mapper: (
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
    wire_cell: String?,
  ) -> T): Query<T> = Query(493509415, arrayOf("Conversation"), driver, "Conversations.sq", "selectAllConversations", """SELECT * FROM Conversation WHERE type IS NOT 'CONNECTION_PENDING' ORDER BY last_modified_date DESC, name ASC""") { cursor ->
    SelectAllConversationsCursorMapper(mapper as FunctionN<Any>, this)(cursor) as T
  }

  /**
   * Runs selectAllConversations and turns each row into a Conversation by passing the lambda's
   * parameters to the constructor in order.
   */
  public fun selectAllConversations(): Query<Conversation> = selectAllConversations { qualified_id, name, type, team_id, mls_group_id, mls_group_state, mls_epoch, protocol, muted_status, muted_time, creator_id, last_modified_date, last_notified_date, access_list, access_role_list, last_read_date, mls_last_keying_material_update_date, mls_cipher_suite, receipt_mode, message_timer, user_message_timer, incomplete_metadata, archived, archived_date_time, mls_proposal_timer, mls_proposal_timer_timestamp, verification_status, legal_hold_status, guest_room_link, is_guest_password_protected, mls_degraded_notified, is_channel, channel_access, channel_add_permission, degraded_conversation_notified, wire_cell ->
    Conversation(
      qualified_id,
      name,
      type,
      team_id,
      mls_group_id,
      mls_group_state,
      mls_epoch,
      protocol,
      muted_status,
      muted_time,
      creator_id,
      last_modified_date,
      last_notified_date,
      access_list,
      access_role_list,
      last_read_date,
      mls_last_keying_material_update_date,
      mls_cipher_suite,
      receipt_mode,
      message_timer,
      user_message_timer,
      incomplete_metadata,
      archived,
      archived_date_time,
      mls_proposal_timer,
      mls_proposal_timer_timestamp,
      verification_status,
      legal_hold_status,
      guest_room_link,
      is_guest_password_protected,
      mls_degraded_notified,
      is_channel,
      channel_access,
      channel_add_permission,
      degraded_conversation_notified,
      wire_cell
    )
  }

  /**
   * Lists MIXED group conversations of one team in which every member is MLS capable. Columns 1
   * and 2 are the member count and the MLS-capable count, both read as longs. The SQL returns only
   * rows where the two are equal, so the mapper receives the same number twice.
   */
  public fun <T : Any> selectAllTeamProteusConversationsReadyForMigration(team_id: String?,
      mapper: (
    qualified_id: QualifiedIDEntity,
    CAST_memberCount_AS_INTEGER: Long,
    CAST_mlsCapableMemberCount_AS_INTEGER: Long,
  ) -> T): Query<T> = SelectAllTeamProteusConversationsReadyForMigrationQuery(team_id) { cursor ->
    mapper(
      ConversationAdapter.qualified_idAdapter.decode(cursor.getString(0)!!),
      cursor.getLong(1)!!,
      cursor.getLong(2)!!
    )
  }

  /**
   * Wraps each row in SelectAllTeamProteusConversationsReadyForMigration.
   */
  public fun selectAllTeamProteusConversationsReadyForMigration(team_id: String?):
      Query<SelectAllTeamProteusConversationsReadyForMigration> =
      selectAllTeamProteusConversationsReadyForMigration(team_id) { qualified_id,
      CAST_memberCount_AS_INTEGER, CAST_mlsCapableMemberCount_AS_INTEGER ->
    SelectAllTeamProteusConversationsReadyForMigration(
      qualified_id,
      CAST_memberCount_AS_INTEGER,
      CAST_mlsCapableMemberCount_AS_INTEGER
    )
  }

  /**
   * Reads the full row with the same index layout as selectAllConversations. Non-null columns use
   * !!, so a NULL stored there throws while mapping. Boolean columns are stored as integers, and
   * only 1 maps to true.
   */
  public fun <T : Any> selectByQualifiedId(qualified_id: QualifiedIDEntity, mapper: (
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
    wire_cell: String?,
  ) -> T): Query<T> = SelectByQualifiedIdQuery(qualified_id) { cursor ->
    SelectAllConversationsCursorMapper(mapper as FunctionN<Any>, this)(cursor) as T
  }

  /**
   * Runs selectByQualifiedId and builds a Conversation from the matching row; an unknown id yields
   * an empty result. The lambda's first parameter is named qualified_id_ so it does not shadow the
   * method argument.
   */
  public fun selectByQualifiedId(qualified_id: QualifiedIDEntity): Query<Conversation> =
      selectByQualifiedId(qualified_id) { qualified_id_, name, type, team_id, mls_group_id,
      mls_group_state, mls_epoch, protocol, muted_status, muted_time, creator_id, last_modified_date,
      last_notified_date, access_list, access_role_list, last_read_date,
      mls_last_keying_material_update_date, mls_cipher_suite, receipt_mode, message_timer,
      user_message_timer, incomplete_metadata, archived, archived_date_time, mls_proposal_timer,
      mls_proposal_timer_timestamp, verification_status, legal_hold_status, guest_room_link,
      is_guest_password_protected, mls_degraded_notified, is_channel, channel_access,
      channel_add_permission, degraded_conversation_notified, wire_cell ->
    Conversation(
      qualified_id_,
      name,
      type,
      team_id,
      mls_group_id,
      mls_group_state,
      mls_epoch,
      protocol,
      muted_status,
      muted_time,
      creator_id,
      last_modified_date,
      last_notified_date,
      access_list,
      access_role_list,
      last_read_date,
      mls_last_keying_material_update_date,
      mls_cipher_suite,
      receipt_mode,
      message_timer,
      user_message_timer,
      incomplete_metadata,
      archived,
      archived_date_time,
      mls_proposal_timer,
      mls_proposal_timer_timestamp,
      verification_status,
      legal_hold_status,
      guest_room_link,
      is_guest_password_protected,
      mls_degraded_notified,
      is_channel,
      channel_access,
      channel_add_permission,
      degraded_conversation_notified,
      wire_cell
    )
  }

  /**
   * Reads the same full row as selectByQualifiedId, using SELECT Conversation.* instead of SELECT
   * *, and maps it through the same SelectAllConversationsCursorMapper path.
   */
  public fun <T : Any> selectConversationByQualifiedId(qualified_id: QualifiedIDEntity,
      mapper: (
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
    wire_cell: String?,
      ) -> T): Query<T> = SelectConversationByQualifiedIdQuery(qualified_id) { cursor ->
    SelectAllConversationsCursorMapper(mapper as FunctionN<Any>, this)(cursor) as T
  }

  /**
   * Conversation-building overload of selectConversationByQualifiedId; qualified_id_ again avoids
   * shadowing the argument.
   */
  public fun selectConversationByQualifiedId(qualified_id: QualifiedIDEntity):
      Query<Conversation> = selectConversationByQualifiedId(qualified_id) { qualified_id_, name,
      type, team_id, mls_group_id, mls_group_state, mls_epoch, protocol, muted_status, muted_time,
      creator_id, last_modified_date, last_notified_date, access_list, access_role_list,
      last_read_date, mls_last_keying_material_update_date, mls_cipher_suite, receipt_mode,
      message_timer, user_message_timer, incomplete_metadata, archived, archived_date_time,
      mls_proposal_timer, mls_proposal_timer_timestamp, verification_status, legal_hold_status,
      guest_room_link, is_guest_password_protected, mls_degraded_notified, is_channel,
      channel_access, channel_add_permission, degraded_conversation_notified, wire_cell ->
    Conversation(
      qualified_id_,
      name,
      type,
      team_id,
      mls_group_id,
      mls_group_state,
      mls_epoch,
      protocol,
      muted_status,
      muted_time,
      creator_id,
      last_modified_date,
      last_notified_date,
      access_list,
      access_role_list,
      last_read_date,
      mls_last_keying_material_update_date,
      mls_cipher_suite,
      receipt_mode,
      message_timer,
      user_message_timer,
      incomplete_metadata,
      archived,
      archived_date_time,
      mls_proposal_timer,
      mls_proposal_timer_timestamp,
      verification_status,
      legal_hold_status,
      guest_room_link,
      is_guest_password_protected,
      mls_degraded_notified,
      is_channel,
      channel_access,
      channel_add_permission,
      degraded_conversation_notified,
      wire_cell
    )
  }

  /**
   * Reads the six protocol and MLS columns of one conversation. Only mls_group_id is read without
   * !!, so it is the one column here that may be NULL. Protocol, group state, epoch, keying
   * material date and cipher suite throw if NULL. The keying material date is stored as a long and
   * decoded to an Instant.
   */
  public fun <T : Any> selectProtocolInfoByQualifiedId(qualified_id: QualifiedIDEntity,
      mapper: (
    protocol: ConversationEntity.Protocol,
    mls_group_id: String?,
    mls_group_state: ConversationEntity.GroupState,
    mls_epoch: Long,
    mls_last_keying_material_update_date: Instant,
    mls_cipher_suite: ConversationEntity.CipherSuite,
  ) -> T): Query<T> = SelectProtocolInfoByQualifiedIdQuery(qualified_id) { cursor ->
    mapper(
      ConversationAdapter.protocolAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1),
      ConversationAdapter.mls_group_stateAdapter.decode(cursor.getString(2)!!),
      cursor.getLong(3)!!,
      ConversationAdapter.mls_last_keying_material_update_dateAdapter.decode(cursor.getLong(4)!!),
      ConversationAdapter.mls_cipher_suiteAdapter.decode(cursor.getString(5)!!)
    )
  }

  /**
   * Packs the six protocol columns into SelectProtocolInfoByQualifiedId in the same order as the
   * cursor.
   */
  public fun selectProtocolInfoByQualifiedId(qualified_id: QualifiedIDEntity):
      Query<SelectProtocolInfoByQualifiedId> = selectProtocolInfoByQualifiedId(qualified_id) {
      protocol, mls_group_id, mls_group_state, mls_epoch, mls_last_keying_material_update_date,
      mls_cipher_suite ->
    SelectProtocolInfoByQualifiedId(
      protocol,
      mls_group_id,
      mls_group_state,
      mls_epoch,
      mls_last_keying_material_update_date,
      mls_cipher_suite
    )
  }

  /**
   * Returns the receipt mode of a conversation only if its type is GROUP. For any other type, or
   * an unknown id, the query has no row.
   */
  public fun selectReceiptModeFromGroupConversationByQualifiedId(qualified_id: QualifiedIDEntity):
      Query<ConversationEntity.ReceiptMode> = SelectReceiptModeFromGroupConversationByQualifiedIdQuery(qualified_id)
      { cursor ->
    ConversationAdapter.receipt_modeAdapter.decode(cursor.getString(0)!!)
  }

  /**
   * Full-row lookup by MLS group id, where a null argument matches rows with a NULL mls_group_id
   * via IS. This one goes through SelectByGroupIdCursorMapper, with the mapper cast to
   * FunctionN<T>, and returns that result without a further cast.
   */
  public fun <T : Any> selectByGroupId(mls_group_id: String?, mapper: (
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
    wire_cell: String?,
  ) -> T): Query<T> = SelectByGroupIdQuery(mls_group_id) { cursor ->
    SelectByGroupIdCursorMapper(mapper as FunctionN<T>, this)(cursor)
  }

  /**
   * Conversation-building overload of selectByGroupId. The group id parameter is renamed
   * mls_group_id_ to keep the method argument visible.
   */
  public fun selectByGroupId(mls_group_id: String?): Query<Conversation> = selectByGroupId(mls_group_id)
      { qualified_id, name, type, team_id, mls_group_id_, mls_group_state, mls_epoch, protocol,
      muted_status, muted_time, creator_id, last_modified_date, last_notified_date, access_list,
      access_role_list, last_read_date, mls_last_keying_material_update_date, mls_cipher_suite,
      receipt_mode, message_timer, user_message_timer, incomplete_metadata, archived,
      archived_date_time, mls_proposal_timer, mls_proposal_timer_timestamp, verification_status,
      legal_hold_status, guest_room_link, is_guest_password_protected, mls_degraded_notified,
      is_channel, channel_access, channel_add_permission, degraded_conversation_notified, wire_cell
      ->
    Conversation(
      qualified_id,
      name,
      type,
      team_id,
      mls_group_id_,
      mls_group_state,
      mls_epoch,
      protocol,
      muted_status,
      muted_time,
      creator_id,
      last_modified_date,
      last_notified_date,
      access_list,
      access_role_list,
      last_read_date,
      mls_last_keying_material_update_date,
      mls_cipher_suite,
      receipt_mode,
      message_timer,
      user_message_timer,
      incomplete_metadata,
      archived,
      archived_date_time,
      mls_proposal_timer,
      mls_proposal_timer_timestamp,
      verification_status,
      legal_hold_status,
      guest_room_link,
      is_guest_password_protected,
      mls_degraded_notified,
      is_channel,
      channel_access,
      channel_add_permission,
      degraded_conversation_notified,
      wire_cell
    )
  }

  /**
   * Full-row conversations in a given MLS group state. SelectByGroupStateQuery limits them to rows
   * with the MLS or MIXED protocol.
   */
  public fun <T : Any> selectByGroupState(mls_group_state: ConversationEntity.GroupState, mapper: (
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
    wire_cell: String?,
  ) -> T): Query<T> = SelectByGroupStateQuery(mls_group_state) { cursor ->
    SelectAllConversationsCursorMapper(mapper as FunctionN<Any>, this)(cursor) as T
  }

  /**
   * Conversation-building overload of selectByGroupState; mls_group_state_ avoids shadowing the
   * argument.
   */
  public fun selectByGroupState(mls_group_state: ConversationEntity.GroupState): Query<Conversation>
      = selectByGroupState(mls_group_state) { qualified_id, name, type, team_id, mls_group_id,
      mls_group_state_, mls_epoch, protocol, muted_status, muted_time, creator_id,
      last_modified_date, last_notified_date, access_list, access_role_list, last_read_date,
      mls_last_keying_material_update_date, mls_cipher_suite, receipt_mode, message_timer,
      user_message_timer, incomplete_metadata, archived, archived_date_time, mls_proposal_timer,
      mls_proposal_timer_timestamp, verification_status, legal_hold_status, guest_room_link,
      is_guest_password_protected, mls_degraded_notified, is_channel, channel_access,
      channel_add_permission, degraded_conversation_notified, wire_cell ->
    Conversation(
      qualified_id,
      name,
      type,
      team_id,
      mls_group_id,
      mls_group_state_,
      mls_epoch,
      protocol,
      muted_status,
      muted_time,
      creator_id,
      last_modified_date,
      last_notified_date,
      access_list,
      access_role_list,
      last_read_date,
      mls_last_keying_material_update_date,
      mls_cipher_suite,
      receipt_mode,
      message_timer,
      user_message_timer,
      incomplete_metadata,
      archived,
      archived_date_time,
      mls_proposal_timer,
      mls_proposal_timer_timestamp,
      verification_status,
      legal_hold_status,
      guest_room_link,
      is_guest_password_protected,
      mls_degraded_notified,
      is_channel,
      channel_access,
      channel_add_permission,
      degraded_conversation_notified,
      wire_cell
    )
  }

  /**
   * Full row of the conversation recorded as a user's active one-on-one. The id comes from
   * User.active_one_on_one_conversation_id, so this query depends on both the User and
   * Conversation tables. Mapping goes through SelectActiveOneOnOneConversationCursorMapper.
   */
  public fun <T : Any> selectActiveOneOnOneConversation(user_id: QualifiedIDEntity, mapper: (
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
    wire_cell: String?,
  ) -> T): Query<T> = SelectActiveOneOnOneConversationQuery(user_id) { cursor ->
    SelectActiveOneOnOneConversationCursorMapper(mapper as FunctionN<Any>, this)(cursor) as T
  }

  /**
   * Conversation-building overload of selectActiveOneOnOneConversation.
   */
  public fun selectActiveOneOnOneConversation(user_id: QualifiedIDEntity): Query<Conversation> =
      selectActiveOneOnOneConversation(user_id) { qualified_id, name, type, team_id, mls_group_id,
      mls_group_state, mls_epoch, protocol, muted_status, muted_time, creator_id, last_modified_date,
      last_notified_date, access_list, access_role_list, last_read_date,
      mls_last_keying_material_update_date, mls_cipher_suite, receipt_mode, message_timer,
      user_message_timer, incomplete_metadata, archived, archived_date_time, mls_proposal_timer,
      mls_proposal_timer_timestamp, verification_status, legal_hold_status, guest_room_link,
      is_guest_password_protected, mls_degraded_notified, is_channel, channel_access,
      channel_add_permission, degraded_conversation_notified, wire_cell ->
    Conversation(
      qualified_id,
      name,
      type,
      team_id,
      mls_group_id,
      mls_group_state,
      mls_epoch,
      protocol,
      muted_status,
      muted_time,
      creator_id,
      last_modified_date,
      last_notified_date,
      access_list,
      access_role_list,
      last_read_date,
      mls_last_keying_material_update_date,
      mls_cipher_suite,
      receipt_mode,
      message_timer,
      user_message_timer,
      incomplete_metadata,
      archived,
      archived_date_time,
      mls_proposal_timer,
      mls_proposal_timer_timestamp,
      verification_status,
      legal_hold_status,
      guest_room_link,
      is_guest_password_protected,
      mls_degraded_notified,
      is_channel,
      channel_access,
      channel_add_permission,
      degraded_conversation_notified,
      wire_cell
    )
  }

  /**
   * Ids of ONE_ON_ONE conversations with the given protocol that the user is a member of. The id
   * is decoded with the Member table's conversation adapter because the column comes from Member.
   */
  public fun selectOneOnOneConversationIdsByProtocol(protocol: ConversationEntity.Protocol, user:
      QualifiedIDEntity): Query<QualifiedIDEntity> = SelectOneOnOneConversationIdsByProtocolQuery(protocol,
      user) { cursor ->
    MemberAdapter.conversationAdapter.decode(cursor.getString(0)!!)
  }

  /**
   * Id of the conversation with the given MLS group id. A null argument matches rows whose group
   * id is NULL.
   */
  public fun getConversationIdByGroupId(mls_group_id: String?): Query<QualifiedIDEntity> =
      GetConversationIdByGroupIdQuery(mls_group_id) { cursor ->
    ConversationAdapter.qualified_idAdapter.decode(cursor.getString(0)!!)
  }

  /**
   * Ids of conversations with a given protocol and type. A null teamId turns the team filter off
   * instead of matching NULL team ids; the mechanism is shown in SelectConversationIdsQuery.
   */
  public fun selectConversationIds(
    protocol: ConversationEntity.Protocol,
    type: ConversationEntity.Type,
    teamId: String?,
  ): Query<QualifiedIDEntity> = SelectConversationIdsQuery(protocol, type, teamId) { cursor ->
    ConversationAdapter.qualified_idAdapter.decode(cursor.getString(0)!!)
  }

  /**
   * Type of one conversation, decoded from its stored string; an unknown id gives no row.
   */
  public fun getConversationTypeById(qualified_id: QualifiedIDEntity): Query<ConversationEntity.Type>
      = GetConversationTypeByIdQuery(qualified_id) { cursor ->
    ConversationAdapter.typeAdapter.decode(cursor.getString(0)!!)
  }

  /**
   * MLS group ids of conversations in the given group state whose keying material was last updated
   * before the given instant. The ids are returned as raw strings, without an adapter.
   * SelectByKeyingMaterialUpdateQuery shows the comparison.
   */
  public fun selectByKeyingMaterialUpdate(mls_group_state: ConversationEntity.GroupState,
      mls_last_keying_material_update_date: Instant): Query<String> = SelectByKeyingMaterialUpdateQuery(mls_group_state,
      mls_last_keying_material_update_date) { cursor ->
    cursor.getString(0)!!
  }

  /**
   * Group id and proposal timer of every MLS or MIXED conversation that has both set. The WHERE
   * clause filters out NULLs in both columns, which matches the !! used on both reads. It listens
   * only to Conversation.
   */
  public fun <T : Any> selectProposalTimers(mapper: (mls_group_id: String, mls_proposal_timer: String) -> T): Query<T> = Query(164338776, arrayOf("Conversation"), driver, "Conversations.sq", "selectProposalTimers", "SELECT mls_group_id, mls_proposal_timer FROM Conversation WHERE (protocol IS 'MLS' OR protocol IS 'MIXED') AND mls_group_id IS NOT NULL AND mls_proposal_timer IS NOT NULL") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!
    )
  }

  /**
   * Wraps each pair in SelectProposalTimers.
   */
  public fun selectProposalTimers(): Query<SelectProposalTimers> = selectProposalTimers { mls_group_id, mls_proposal_timer ->
    SelectProposalTimers(
      mls_group_id,
      mls_proposal_timer
    )
  }

  /**
   * Sender of the newest REMOVED member-change message in a conversation whose member list text
   * contains self_user_id. The sender is decoded with the Message sender adapter. self_user_id is
   * bound as plain text, not through an adapter, and is matched as a LIKE substring.
   */
  public fun whoDeletedMeInConversation(conversation_id: QualifiedIDEntity, self_user_id: String):
      Query<QualifiedIDEntity> = WhoDeletedMeInConversationQuery(conversation_id, self_user_id) {
      cursor ->
    MessageAdapter.sender_user_idAdapter.decode(cursor.getString(0)!!)
  }

  /**
   * Id of the SELF conversation that uses the given protocol; the SQL returns at most one row.
   */
  public fun selfConversationId(protocol: ConversationEntity.Protocol): Query<QualifiedIDEntity> =
      SelfConversationIdQuery(protocol) { cursor ->
    ConversationAdapter.qualified_idAdapter.decode(cursor.getString(0)!!)
  }

  /**
   * For a client id, returns an established MLS group id, the client's user id and the client id
   * itself. The user id is decoded with the Client table's adapter because it comes from
   * Client.user_id. GetMLSGroupIdAndUserIdByClientIdQuery shows how the single row is chosen.
   */
  public fun <T : Any> getMLSGroupIdAndUserIdByClientId(clientId: String,
      mapper: (mlsGroupId: String, userId: QualifiedIDEntity, id: String) -> T): Query<T> =
      GetMLSGroupIdAndUserIdByClientIdQuery(clientId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      ClientAdapter.user_idAdapter.decode(cursor.getString(1)!!),
      cursor.getString(2)!!
    )
  }

  /**
   * Wraps the row in GetMLSGroupIdAndUserIdByClientId.
   */
  public fun getMLSGroupIdAndUserIdByClientId(clientId: String): Query<GetMLSGroupIdAndUserIdByClientId>
      = getMLSGroupIdAndUserIdByClientId(clientId) { mlsGroupId, userId, id ->
    GetMLSGroupIdAndUserIdByClientId(
      mlsGroupId,
      userId,
      id
    )
  }

  /**
   * Established MLS group id of a conversation shared by the given user and the self user,
   * returned as a raw string.
   */
  public fun getMLSGroupIdByUserId(userId: QualifiedIDEntity): Query<String> =
      GetMLSGroupIdByUserIdQuery(userId) { cursor ->
    cursor.getString(0)!!
  }

  /**
   * Group id of one conversation, returned only when its MLS group state is ESTABLISHED. The
   * column is read with !!, so an established row with a NULL group id throws.
   */
  public fun <T : Any> getMLSGroupIdByConversationId(conversationId: QualifiedIDEntity,
      mapper: (mlsGroupId: String) -> T): Query<T> = GetMLSGroupIdByConversationIdQuery(conversationId)
      { cursor ->
    mapper(
      cursor.getString(0)!!
    )
  }

  /**
   * Wraps the group id in GetMLSGroupIdByConversationId.
   */
  public fun getMLSGroupIdByConversationId(conversationId: QualifiedIDEntity):
      Query<GetMLSGroupIdByConversationId> = getMLSGroupIdByConversationId(conversationId) {
      mlsGroupId ->
    GetMLSGroupIdByConversationId(
      mlsGroupId
    )
  }

  /**
   * Group id of the SELF conversation that uses MLS and is in state ESTABLISHED. The column is
   * read without !!, so the mapper may receive null. It is built with the Query factory and
   * listens only to Conversation.
   */
  public fun <T : Any> getEstablishedSelfMLSGroupId(mapper: (mls_group_id: String?) -> T): Query<T> =
      Query(153402096, arrayOf("Conversation"), driver, "Conversations.sq", "getEstablishedSelfMLSGroupId", """
      |SELECT Conversation.mls_group_id FROM Conversation
      |WHERE type = 'SELF'
      |AND protocol = 'MLS'
      |AND Conversation.mls_group_state IS 'ESTABLISHED'
      """.trimMargin()) { cursor ->
    mapper(
      cursor.getString(0)
    )
  }

  /**
   * Wraps the value in GetEstablishedSelfMLSGroupId.
   */
  public fun getEstablishedSelfMLSGroupId(): Query<GetEstablishedSelfMLSGroupId> =
      getEstablishedSelfMLSGroupId { mls_group_id ->
    GetEstablishedSelfMLSGroupId(
      mls_group_id
    )
  }

  /**
   * The link may be null; the flag is true only when a 1 is stored.
   */
  public fun <T : Any> getGuestRoomLinkByConversationId(conversationId: QualifiedIDEntity,
      mapper: (guest_room_link: String?, is_guest_password_protected: Boolean) -> T): Query<T> =
      GetGuestRoomLinkByConversationIdQuery(conversationId) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getLong(1)!! == 1L
    )
  }

  /**
   * Wraps the link and the password flag in GetGuestRoomLinkByConversationId.
   */
  public fun getGuestRoomLinkByConversationId(conversationId: QualifiedIDEntity):
      Query<GetGuestRoomLinkByConversationId> = getGuestRoomLinkByConversationId(conversationId) {
      guest_room_link, is_guest_password_protected ->
    GetGuestRoomLinkByConversationId(
      guest_room_link,
      is_guest_password_protected
    )
  }

  /**
   * Reads the conversation's message_timer as a nullable long. A stored NULL reaches the mapper as
   * null, and an unknown id gives no row.
   */
  public fun <T : Any> getMessageTimer(qualified_id: QualifiedIDEntity, mapper: (message_timer: Long?) -> T): Query<T> = GetMessageTimerQuery(qualified_id) { cursor ->
    mapper(
      cursor.getLong(0)
    )
  }

  /**
   * Wraps the timer in GetMessageTimer.
   */
  public fun getMessageTimer(qualified_id: QualifiedIDEntity): Query<GetMessageTimer> =
      getMessageTimer(qualified_id) { message_timer ->
    GetMessageTimer(
      message_timer
    )
  }

  /**
   * Ids of conversations other than SELF whose incomplete_metadata is exactly 1. It is built with
   * the Query factory and listens only to Conversation.
   */
  public fun selectConversationIdsWithoutMetadata(): Query<QualifiedIDEntity> = Query(-852819686,
      arrayOf("Conversation"), driver, "Conversations.sq", "selectConversationIdsWithoutMetadata",
      """
  |SELECT qualified_id
  |FROM Conversation
  |WHERE type IS NOT 'SELF' AND incomplete_metadata = 1
  """.trimMargin()) { cursor ->
    ConversationAdapter.qualified_idAdapter.decode(cursor.getString(0)!!)
  }

  /**
   * True only when is_channel is 1; NULL throws at the !!.
   */
  public fun selectIsChannel(qualified_id: QualifiedIDEntity): Query<Boolean> = SelectIsChannelQuery(qualified_id)
      { cursor ->
    cursor.getLong(0)!! == 1L
  }

  /**
   * Legal hold status of one conversation, decoded from its stored string.
   */
  public fun selectLegalHoldStatus(conversationId: QualifiedIDEntity):
      Query<ConversationEntity.LegalHoldStatus> = SelectLegalHoldStatusQuery(conversationId) { cursor
      ->
    ConversationAdapter.legal_hold_statusAdapter.decode(cursor.getString(0)!!)
  }

  /**
   * Reads the flag from ConversationLegalHoldStatusChangeNotified, not from Conversation. Only 1
   * is true. A conversation without a row in that table gives no result rather than false.
   */
  public fun selectLegalHoldStatusChangeNotified(conversationId: QualifiedIDEntity): Query<Boolean>
      = SelectLegalHoldStatusChangeNotifiedQuery(conversationId) { cursor ->
    cursor.getLong(0)!! == 1L
  }

  /**
   * True only when degraded_conversation_notified is 1; NULL throws at the !!.
   */
  public fun selectDegradedConversationNotified(conversationId: QualifiedIDEntity): Query<Boolean> =
      SelectDegradedConversationNotifiedQuery(conversationId) { cursor ->
    cursor.getLong(0)!! == 1L
  }

  /**
   * Runs SQLite's changes(), which counts the rows modified by the most recently completed INSERT,
   * UPDATE or DELETE on the same connection. It gives the count for a given write only when
   * executed right after that write, on the connection that ran it. It is an ExecutableQuery with
   * no table listeners, not an observable Query.
   */
  public fun selectChanges(): ExecutableQuery<Long> = Query(-814798645, driver, "Conversations.sq",
      "selectChanges", "SELECT changes()") { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Reads wire_cell, passing a stored NULL to the mapper as null.
   */
  public fun <T : Any> getCellName(qualified_id: QualifiedIDEntity, mapper: (wire_cell: String?) -> T): Query<T> = GetCellNameQuery(qualified_id) { cursor ->
    mapper(
      cursor.getString(0)
    )
  }

  /**
   * Wraps the value in GetCellName.
   */
  public fun getCellName(qualified_id: QualifiedIDEntity): Query<GetCellName> =
      getCellName(qualified_id) { wire_cell ->
    GetCellName(
      wire_cell
    )
  }

  /**
   * Removes every conversation row, then notifies Conversation listeners so open queries re-run
   * against the empty table.
   */
  public fun deleteAllConversations() {
    driver.execute(-1890554410, """DELETE FROM Conversation""", 0)
    notifyQueries(-1890554410, { emit ->
      emit("Conversation")
    })
  }

  /**
   * Deletes one conversation by its encoded id. An unknown id deletes nothing, but listeners are
   * still notified.
   */
  public fun deleteConversation(qualified_id: QualifiedIDEntity) {
    driver.execute(-1655874134, """DELETE FROM Conversation WHERE qualified_id = ?""", 1) {
          bindString(0, ConversationAdapter.qualified_idAdapter.encode(qualified_id))
        }
    notifyQueries(-1655874134, { emit ->
      emit("Conversation")
    })
  }

  /**
   * Inserts a conversation, or updates it if the qualified_id already exists. Columns missing from
   * the list, such as verification_status, legal_hold_status, guest_room_link and the notified
   * flags, take no part in either path. An existing row keeps its values for them, and a new row
   * gets whatever the table assigns.
   */
  public fun insertConversation(
    qualified_id: QualifiedIDEntity,
    name: String?,
    type: ConversationEntity.Type,
    team_id: String?,
    mls_group_id: String?,
    mls_group_state: ConversationEntity.GroupState,
    mls_epoch: Long,
    protocol: ConversationEntity.Protocol,
    muted_status: ConversationEntity.MutedStatus,
    muted_time: Long,
    creator_id: String,
    last_modified_date: Instant,
    last_notified_date: Instant?,
    access_list: List<ConversationEntity.Access>,
    access_role_list: List<ConversationEntity.AccessRole>,
    last_read_date: Instant,
    mls_last_keying_material_update_date: Instant,
    mls_cipher_suite: ConversationEntity.CipherSuite,
    receipt_mode: ConversationEntity.ReceiptMode,
    message_timer: Long?,
    user_message_timer: Long?,
    incomplete_metadata: Boolean,
    archived: Boolean,
    archived_date_time: Instant?,
    is_channel: Boolean,
    channel_access: ConversationEntity.ChannelAccess?,
    channel_add_permission: ConversationEntity.ChannelAddPermission?,
    wire_cell: String?,
  ) {
    // In the conflict branch, last_modified_date, last_notified_date and last_read_date are set to
    // themselves rather than to excluded. An existing row therefore keeps its stored dates, and
    // only a new row takes the passed ones. Example: a stored last_read_date of 500 stays 500 when
    // the call passes 900. Every other listed column is overwritten from the new values, NULLs
    // included. The 28 placeholders are bound by index 0 to 27 in the order of the column list.
    driver.execute(-1425115720, """
        |INSERT INTO Conversation(qualified_id, name, type, team_id, mls_group_id, mls_group_state, mls_epoch, protocol, muted_status, muted_time, creator_id, last_modified_date, last_notified_date, access_list, access_role_list, last_read_date, mls_last_keying_material_update_date, mls_cipher_suite, receipt_mode, message_timer, user_message_timer, incomplete_metadata, archived, archived_date_time, is_channel, channel_access, channel_add_permission, wire_cell)
        |VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        |ON CONFLICT(qualified_id) DO UPDATE SET
        |name = excluded.name,
        |type = excluded.type,
        |team_id = excluded.team_id,
        |mls_group_id = excluded.mls_group_id,
        |mls_epoch = excluded.mls_epoch,
        |mls_group_state = excluded.mls_group_state,
        |protocol = excluded.protocol,
        |muted_status = excluded.muted_status,
        |muted_time = excluded.muted_time,
        |creator_id = excluded.creator_id,
        |access_list = excluded.access_list,
        |access_role_list = excluded.access_role_list,
        |last_modified_date = last_modified_date,
        |last_notified_date = last_notified_date,
        |last_read_date = last_read_date,
        |mls_last_keying_material_update_date  = excluded.mls_last_keying_material_update_date,
        |mls_cipher_suite = excluded.mls_cipher_suite,
        |receipt_mode = excluded.receipt_mode,
        |message_timer = excluded.message_timer,
        |user_message_timer = excluded.user_message_timer,
        |incomplete_metadata = excluded.incomplete_metadata,
        |archived = excluded.archived,
        |archived_date_time = excluded.archived_date_time,
        |is_channel = excluded.is_channel,
        |channel_access = excluded.channel_access,
        |channel_add_permission = excluded.channel_add_permission,
        |wire_cell = excluded.wire_cell
        """.trimMargin(), 28) {
          bindString(0, ConversationAdapter.qualified_idAdapter.encode(qualified_id))
          bindString(1, name)
          bindString(2, ConversationAdapter.typeAdapter.encode(type))
          bindString(3, team_id)
          bindString(4, mls_group_id)
          bindString(5, ConversationAdapter.mls_group_stateAdapter.encode(mls_group_state))
          bindLong(6, mls_epoch)
          bindString(7, ConversationAdapter.protocolAdapter.encode(protocol))
          bindString(8, ConversationAdapter.muted_statusAdapter.encode(muted_status))
          bindLong(9, muted_time)
          bindString(10, creator_id)
          bindLong(11, ConversationAdapter.last_modified_dateAdapter.encode(last_modified_date))
          // Nullable instants and enums are encoded only when present, so a null binds SQL NULL.
          bindLong(12, last_notified_date?.let { ConversationAdapter.last_notified_dateAdapter.encode(it) })
          bindString(13, ConversationAdapter.access_listAdapter.encode(access_list))
          bindString(14, ConversationAdapter.access_role_listAdapter.encode(access_role_list))
          bindLong(15, ConversationAdapter.last_read_dateAdapter.encode(last_read_date))
          bindLong(16, ConversationAdapter.mls_last_keying_material_update_dateAdapter.encode(mls_last_keying_material_update_date))
          bindString(17, ConversationAdapter.mls_cipher_suiteAdapter.encode(mls_cipher_suite))
          bindString(18, ConversationAdapter.receipt_modeAdapter.encode(receipt_mode))
          bindLong(19, message_timer)
          bindLong(20, user_message_timer)
          // Booleans are bound with bindBoolean, and the reading methods treat only a stored 1 as
          // true.
          bindBoolean(21, incomplete_metadata)
          bindBoolean(22, archived)
          bindLong(23, archived_date_time?.let { ConversationAdapter.archived_date_timeAdapter.encode(it) })
          bindBoolean(24, is_channel)
          bindString(25, channel_access?.let { ConversationAdapter.channel_accessAdapter.encode(it) })
          bindString(26, channel_add_permission?.let { ConversationAdapter.channel_add_permissionAdapter.encode(it) })
          bindString(27, wire_cell)
        }
    notifyQueries(-1425115720, { emit ->
      emit("Conversation")
    })
  }

  /**
   * Overwrites the name, type and team_id of one conversation; a null name or team_id writes NULL.
   */
  public fun updateConversation(
    name: String?,
    type: ConversationEntity.Type,
    team_id: String?,
    qualified_id: QualifiedIDEntity,
  ) {
    driver.execute(-1370663992, """
        |UPDATE Conversation
        |SET name = ?, type = ?, team_id = ?
        |WHERE qualified_id = ?
        """.trimMargin(), 4) {
          bindString(0, name)
          bindString(1, ConversationAdapter.typeAdapter.encode(type))
          bindString(2, team_id)
          bindString(3, ConversationAdapter.qualified_idAdapter.encode(qualified_id))
        }
    notifyQueries(-1370663992, { emit ->
      emit("Conversation")
    })
  }

  /**
   * Sets the MLS group state of every row with the given group id. A null id switches the SQL to
   * IS, so the call then updates all rows whose group id is NULL.
   */
  public fun updateConversationGroupState(mls_group_state: ConversationEntity.GroupState,
      mls_group_id: String?) {
    // The SQL text changes with the argument, so null is passed as the statement identifier and no
    // single prepared statement is reused for both forms. The notification below still uses a
    // fixed key.
    driver.execute(null, """
    |UPDATE Conversation
    |SET mls_group_state = ?
    |WHERE mls_group_id ${ if (mls_group_id == null) "IS" else "=" } ?
    """.trimMargin(), 2) {
          bindString(0, ConversationAdapter.mls_group_stateAdapter.encode(mls_group_state))
          bindString(1, mls_group_id)
        }
    notifyQueries(759638842, { emit ->
      emit("Conversation")
    })
  }

  /**
   * Sets the group state and the cipher suite together for every row with the given group id,
   * using the same IS/= switch as updateConversationGroupState.
   */
  public fun updateMlsGroupStateAndCipherSuite(mls_group_state: ConversationEntity.GroupState,
      mls_cipher_suite: ConversationEntity.CipherSuite, mls_group_id: String?) {
    driver.execute(null, """
    |UPDATE Conversation
    |SET mls_group_state = ?, mls_cipher_suite = ?
    |WHERE mls_group_id ${ if (mls_group_id == null) "IS" else "=" } ?
    """.trimMargin(), 3) {
          bindString(0, ConversationAdapter.mls_group_stateAdapter.encode(mls_group_state))
          bindString(1, ConversationAdapter.mls_cipher_suiteAdapter.encode(mls_cipher_suite))
          bindString(2, mls_group_id)
        }
    // The notification takes its table list from UpdateMlsGroupStateAndCipherSuiteTables instead
    // of an inline emit.
    notifyQueries(862752823, UpdateMlsGroupStateAndCipherSuiteTables)
  }

  /**
   * Sets a conversation's last_notified_date to the creation_date of its newest message. If the
   * conversation has no messages, the subquery yields NULL and last_notified_date becomes NULL.
   */
  public fun updateConversationNotificationsDateWithTheLastMessage(conversationId:
      QualifiedIDEntity) {
    driver.execute(1514537012, """
        |UPDATE Conversation
        |SET last_notified_date = (
        |    SELECT creation_date
        |    FROM Message
        |    WHERE
        |        Message.conversation_id = ?
        |    ORDER BY Message.creation_date DESC LIMIT 1
        |)
        |WHERE qualified_id = ?
        """.trimMargin(), 2) {
          // The id is encoded once with the Message adapter and bound to both placeholders. That
          // encoding therefore also has to match the form stored in Conversation.qualified_id.
          val qualifiedId = MessageAdapter.conversation_idAdapter.encode(conversationId)
          bindString(0, qualifiedId)
          bindString(1, qualifiedId)
        }
    notifyQueries(1514537012, UpdateConversationNotificationsDateWithTheLastMessageTables)
  }

  /**
   * Sets or clears last_notified_date; passing null writes NULL.
   */
  public fun updateConversationNotificationsDate(last_notified_date: Instant?,
      conversationId: QualifiedIDEntity) {
    driver.execute(-2119026226, """
        |UPDATE Conversation
        |SET last_notified_date = ?
        |WHERE qualified_id = ?
        """.trimMargin(), 2) {
          bindLong(0, last_notified_date?.let { ConversationAdapter.last_notified_dateAdapter.encode(it) })
          bindString(1, ConversationAdapter.qualified_idAdapter.encode(conversationId))
        }
    notifyQueries(-2119026226, UpdateConversationNotificationsDateTables)
  }

  /**
   * There is no WHERE clause, so every conversation gets the creation_date of the newest message
   * in the whole Message table, not of its own messages. Example: if the newest message anywhere
   * has creation_date 1700, every row's last_notified_date becomes 1700. With no messages at all,
   * every row gets NULL.
   */
  public fun updateAllNotifiedConversationsNotificationsDate() {
    driver.execute(502085082, """
    |UPDATE Conversation
    |SET last_notified_date = (
    |    SELECT creation_date
    |    FROM Message
    |    ORDER BY Message.creation_date DESC LIMIT 1
    |)
    """.trimMargin(), 0)
    notifyQueries(502085082, { emit ->
      emit("Conversation")
    })
  }

  /**
   * Sets last_modified_date, the primary sort key of selectAllConversations, so this call moves
   * the conversation within that list.
   */
  public fun updateConversationModifiedDate(last_modified_date: Instant, qualified_id:
      QualifiedIDEntity) {
    driver.execute(1489049087, """
        |UPDATE Conversation
        |SET last_modified_date = ?
        |WHERE qualified_id = ?
        """.trimMargin(), 2) {
          bindLong(0, ConversationAdapter.last_modified_dateAdapter.encode(last_modified_date))
          bindString(1, ConversationAdapter.qualified_idAdapter.encode(qualified_id))
        }
    notifyQueries(1489049087, { emit ->
      emit("Conversation")
    })
  }

  /**
   * Sets last_read_date. insertConversation keeps this column on an existing row, so in this class
   * this is the only statement that changes it afterwards.
   */
  public fun updateConversationReadDate(last_read_date: Instant, qualified_id: QualifiedIDEntity) {
    driver.execute(-421629364, """
        |UPDATE Conversation
        |SET last_read_date = ?
        |WHERE qualified_id = ?
        """.trimMargin(), 2) {
          bindLong(0, ConversationAdapter.last_read_dateAdapter.encode(last_read_date))
          bindString(1, ConversationAdapter.qualified_idAdapter.encode(qualified_id))
        }
    notifyQueries(-421629364, UpdateConversationReadDateTables)
  }

  /**
   * Writes the flag that isInformedAboutDegradedMLSVerification reads back.
   */
  public fun updateInformedAboutDegradedMLSVerification(mls_degraded_notified: Boolean,
      qualified_id: QualifiedIDEntity) {
    driver.execute(-1224172095, """
        |UPDATE Conversation
        |SET mls_degraded_notified = ?
        |WHERE qualified_id = ?
        """.trimMargin(), 2) {
          bindBoolean(0, mls_degraded_notified)
          bindString(1, ConversationAdapter.qualified_idAdapter.encode(qualified_id))
        }
    notifyQueries(-1224172095, UpdateInformedAboutDegradedMLSVerificationTables)
  }

  /**
   * Writes the flag that selectDegradedConversationNotified reads back.
   */
  public fun updateDegradedConversationNotifiedFlag(degraded_conversation_notified: Boolean,
      qualified_id: QualifiedIDEntity) {
    driver.execute(1913808218, """
        |UPDATE Conversation
        |SET degraded_conversation_notified = ?
        |WHERE qualified_id = ?
        """.trimMargin(), 2) {
          bindBoolean(0, degraded_conversation_notified)
          bindString(1, ConversationAdapter.qualified_idAdapter.encode(qualified_id))
        }
    notifyQueries(1913808218, UpdateDegradedConversationNotifiedFlagTables)
  }

  /**
   * Sets or clears the channel add permission; null writes NULL.
   */
  public fun updateChannelAddPermission(channel_add_permission:
      ConversationEntity.ChannelAddPermission?, qualified_id: QualifiedIDEntity) {
    driver.execute(-1441654958, """
        |UPDATE Conversation
        |SET channel_add_permission = ?
        |WHERE qualified_id = ?
        """.trimMargin(), 2) {
          bindString(0, channel_add_permission?.let { ConversationAdapter.channel_add_permissionAdapter.encode(it) })
          bindString(1, ConversationAdapter.qualified_idAdapter.encode(qualified_id))
        }
    notifyQueries(-1441654958, { emit ->
      emit("Conversation")
    })
  }

  /**
   * Writes the muted status and the muted time in one statement, so a single call cannot update
   * one without the other.
   */
  public fun updateConversationMutingStatus(
    muted_status: ConversationEntity.MutedStatus,
    muted_time: Long,
    qualified_id: QualifiedIDEntity,
  ) {
    driver.execute(-769065968, """
        |UPDATE Conversation
        |SET muted_status = ?, muted_time = ?
        |WHERE qualified_id = ?
        """.trimMargin(), 3) {
          bindString(0, ConversationAdapter.muted_statusAdapter.encode(muted_status))
          bindLong(1, muted_time)
          bindString(2, ConversationAdapter.qualified_idAdapter.encode(qualified_id))
        }
    notifyQueries(-769065968, { emit ->
      emit("Conversation")
    })
  }

  /**
   * Writes archived and its timestamp in one statement. A null time writes NULL whatever the
   * archived flag is.
   */
  public fun updateConversationArchivingStatus(
    archived: Boolean,
    archived_date_time: Instant?,
    qualified_id: QualifiedIDEntity,
  ) {
    driver.execute(-1869156119, """
        |UPDATE Conversation
        |SET archived = ?, archived_date_time = ?
        |WHERE qualified_id = ?
        """.trimMargin(), 3) {
          bindBoolean(0, archived)
          bindLong(1, archived_date_time?.let { ConversationAdapter.archived_date_timeAdapter.encode(it) })
          bindString(2, ConversationAdapter.qualified_idAdapter.encode(qualified_id))
        }
    notifyQueries(-1869156119, { emit ->
      emit("Conversation")
    })
  }

  /**
   * Replaces both access lists, each encoded into a single string by its adapter.
   */
  public fun updateAccess(
    access_list: List<ConversationEntity.Access>,
    access_role_list: List<ConversationEntity.AccessRole>,
    qualified_id: QualifiedIDEntity,
  ) {
    driver.execute(117392489, """UPDATE Conversation SET access_list= ?, access_role_list = ? WHERE qualified_id = ?""",
        3) {
          bindString(0, ConversationAdapter.access_listAdapter.encode(access_list))
          bindString(1, ConversationAdapter.access_role_listAdapter.encode(access_role_list))
          bindString(2, ConversationAdapter.qualified_idAdapter.encode(qualified_id))
        }
    notifyQueries(117392489, { emit ->
      emit("Conversation")
    })
  }

  /**
   * Sets the keying material update date for rows with the given group id, with the IS/= switch
   * for null. selectByKeyingMaterialUpdate compares against this value.
   */
  public fun updateKeyingMaterialDate(mls_last_keying_material_update_date: Instant,
      mls_group_id: String?) {
    driver.execute(null, """UPDATE Conversation SET mls_last_keying_material_update_date= ? WHERE mls_group_id ${ if (mls_group_id == null) "IS" else "=" } ?""",
        2) {
          bindLong(0, ConversationAdapter.mls_last_keying_material_update_dateAdapter.encode(mls_last_keying_material_update_date))
          bindString(1, mls_group_id)
        }
    notifyQueries(790965693, UpdateKeyingMaterialDateTables)
  }

  /**
   * Writes a proposal timer only when none is stored, because COALESCE keeps an existing value.
   * Example: stored 'x' with value 'y' leaves 'x', while stored NULL with value 'y' writes 'y'. To
   * replace a timer, clearProposalTimer must run first.
   */
  public fun updateProposalTimer(value: String?, mls_group_id: String?) {
    driver.execute(null, """UPDATE Conversation SET mls_proposal_timer = COALESCE(mls_proposal_timer, ?) WHERE mls_group_id ${ if (mls_group_id == null) "IS" else "=" } ?""",
        2) {
          bindString(0, value)
          bindString(1, mls_group_id)
        }
    notifyQueries(-1247468338, UpdateProposalTimerTables())
  }

  /**
   * Sets mls_proposal_timer to NULL for rows with the given group id. This drops them from
   * selectProposalTimers and lets updateProposalTimer write again.
   */
  public fun clearProposalTimer(mls_group_id: String?) {
    driver.execute(null, """UPDATE Conversation SET mls_proposal_timer = NULL WHERE mls_group_id ${ if (mls_group_id == null) "IS" else "=" } ?""",
        1) {
          bindString(0, mls_group_id)
        }
    notifyQueries(-1994104318, getClearProposalTimerTableNames())
  }

  /**
   * Renames a conversation and sets its last_modified_date in one statement.
   */
  public fun updateConversationName(
    name: String?,
    last_modified_date: Instant,
    qualified_id: QualifiedIDEntity,
  ) {
    driver.execute(1553145459, """
        |UPDATE Conversation
        |SET name = ?, last_modified_date = ?
        |WHERE qualified_id = ?
        """.trimMargin(), 3) {
          bindString(0, name)
          bindLong(1, ConversationAdapter.last_modified_dateAdapter.encode(last_modified_date))
          bindString(2, ConversationAdapter.qualified_idAdapter.encode(qualified_id))
        }
    notifyQueries(1553145459, { emit ->
      emit("Conversation")
    })
  }

  /**
   * Changes only the conversation type; the notification table list comes from
   * UpdateConversationTypeTables.
   */
  public fun updateConversationType(type: ConversationEntity.Type, qualified_id:
      QualifiedIDEntity) {
    driver.execute(1553347362, """
        |UPDATE Conversation
        |SET type = ?
        |WHERE qualified_id = ?
        """.trimMargin(), 2) {
          bindString(0, ConversationAdapter.typeAdapter.encode(type))
          bindString(1, ConversationAdapter.qualified_idAdapter.encode(qualified_id))
        }
    notifyQueries(1553347362, UpdateConversationTypeTables)
  }

  /**
   * Sets the receipt mode for a conversation of any type.
   * selectReceiptModeFromGroupConversationByQualifiedId reads it back only for GROUP rows.
   */
  public fun updateConversationReceiptMode(receipt_mode: ConversationEntity.ReceiptMode,
      qualified_id: QualifiedIDEntity) {
    driver.execute(-946410733, """
        |UPDATE Conversation
        |SET receipt_mode = ?
        |WHERE qualified_id = ?
        """.trimMargin(), 2) {
          bindString(0, ConversationAdapter.receipt_modeAdapter.encode(receipt_mode))
          bindString(1, ConversationAdapter.qualified_idAdapter.encode(qualified_id))
        }
    notifyQueries(-946410733, UpdateConversationReceiptModeTables)
  }

  /**
   * Writes the link and the password flag together. A null link writes NULL, and the flag is still
   * written.
   */
  public fun updateGuestRoomLink(
    link: String?,
    isPasswordProtected: Boolean,
    conversationId: QualifiedIDEntity,
  ) {
    driver.execute(-496735544, """
        |UPDATE Conversation
        |SET guest_room_link = ?, is_guest_password_protected = ?
        |WHERE qualified_id = ?
        """.trimMargin(), 3) {
          bindString(0, link)
          bindBoolean(1, isPasswordProtected)
          bindString(2, ConversationAdapter.qualified_idAdapter.encode(conversationId))
        }
    notifyQueries(-496735544, UpdateGuestRoomLinkTables)
  }

  /**
   * Sets or clears message_timer, the value getMessageTimer returns.
   */
  public fun updateMessageTimer(message_timer: Long?, qualified_id: QualifiedIDEntity) {
    driver.execute(887585475, """
        |UPDATE Conversation
        |SET message_timer = ?
        |WHERE qualified_id = ?
        """.trimMargin(), 2) {
          bindLong(0, message_timer)
          bindString(1, ConversationAdapter.qualified_idAdapter.encode(qualified_id))
        }
    notifyQueries(887585475, UpdateMessageTimerTables)
  }

  /**
   * Sets or clears user_message_timer, a column separate from message_timer.
   */
  public fun updateUserMessageTimer(user_message_timer: Long?, qualified_id: QualifiedIDEntity) {
    driver.execute(-402638930, """
        |UPDATE Conversation
        |SET user_message_timer = ?
        |WHERE qualified_id = ?
        """.trimMargin(), 2) {
          bindLong(0, user_message_timer)
          bindString(1, ConversationAdapter.qualified_idAdapter.encode(qualified_id))
        }
    notifyQueries(-402638930, UpdateUserMessageTimerTables())
  }

  /**
   * Writes verification_status, which conversationIDByGroupId returns next to the id.
   */
  public fun updateMlsVerificationStatus(status: ConversationEntity.VerificationStatus,
      conversationId: QualifiedIDEntity) {
    driver.execute(848221724, """
        |UPDATE Conversation
        |SET verification_status = ?
        |WHERE qualified_id = ?
        """.trimMargin(), 2) {
          bindString(0, ConversationAdapter.verification_statusAdapter.encode(status))
          bindString(1, ConversationAdapter.qualified_idAdapter.encode(conversationId))
        }
    notifyQueries(848221724, UpdateMlsVerificationStatusTables)
  }

  /**
   * Sets or clears wire_cell, which getCellName reads back.
   */
  public fun updateWireCell(wire_cell: String?, qualified_id: QualifiedIDEntity) {
    driver.execute(-2004761268, """
        |UPDATE Conversation
        |SET wire_cell = ?
        |WHERE qualified_id = ?
        """.trimMargin(), 2) {
          bindString(0, wire_cell)
          bindString(1, ConversationAdapter.qualified_idAdapter.encode(qualified_id))
        }
    notifyQueries(-2004761268, UpdateWireCellTables())
  }

  /**
   * Changes legal_hold_status only when the new value differs from the stored one. Notification
   * happens after the transaction block returns.
   */
  public fun updateLegalHoldStatus(legal_hold_status: ConversationEntity.LegalHoldStatus,
      qualified_id: QualifiedIDEntity) {
    transaction {
      driver.execute(1891272246, """
          |UPDATE Conversation
          |SET legal_hold_status = ?
          |WHERE qualified_id = ? AND legal_hold_status != ?
          """.trimMargin(), 3) {
            bindString(0, ConversationAdapter.legal_hold_statusAdapter.encode(legal_hold_status))
            bindString(1, ConversationAdapter.qualified_idAdapter.encode(qualified_id))
            // The same encoded status is bound to the != test, so a call with the current value
            // matches no row and writes nothing. Example: if stored and new status encode to the
            // same string, no row changes; a different new status updates the one row.
            bindString(2, ConversationAdapter.legal_hold_statusAdapter.encode(legal_hold_status))
          }
    }
    notifyQueries(-1749985339, UpdateLegalHoldStatusTables)
  }

  /**
   * Inserts or updates the change-notified flag in ConversationLegalHoldStatusChangeNotified,
   * keyed by conversation id.
   */
  public fun upsertLegalHoldStatusChangeNotified(conversationId: QualifiedIDEntity, notified: Boolean) {
    transaction {
      // The WHERE on the conflict branch skips the update when the stored flag already equals the
      // new one, so repeating the same value writes nothing. A conversation without a row gets one
      // inserted.
      driver.execute(-2146117672, """
          |INSERT INTO ConversationLegalHoldStatusChangeNotified(conversation_id, legal_hold_status_change_notified)
          |VALUES (?, ?)
          |ON CONFLICT(conversation_id) DO UPDATE SET
          |    legal_hold_status_change_notified = excluded.legal_hold_status_change_notified
          |    WHERE legal_hold_status_change_notified != excluded.legal_hold_status_change_notified
          """.trimMargin(), 2) {
            bindString(0, ConversationLegalHoldStatusChangeNotifiedAdapter.conversation_idAdapter.encode(conversationId))
            bindBoolean(1, notified)
          }
    }
    notifyQueries(-145249817, { emit ->
      emit("ConversationLegalHoldStatusChangeNotified")
    })
  }

  /**
   * Removes a conversation's assets and messages but keeps the Conversation row. Both deletes run
   * in one transaction, so a failure in either rolls back both.
   */
  public fun clearContent(conversationId: QualifiedIDEntity) {
    transaction {
      // Assets are deleted first. Their keys are found through MessageAssetContent rows for this
      // conversation, and this lookup reads them before the conversation's Message rows are
      // removed.
      driver.execute(603870201, """
          |DELETE FROM Asset WHERE key IN (SELECT asset_id FROM MessageAssetContent WHERE conversation_id = ?)
          """.trimMargin(), 1) {
            bindString(0, MessageAssetContentAdapter.conversation_idAdapter.encode(conversationId))
          }
      // Deletes the conversation's Message rows; the Conversation row itself is not touched.
      driver.execute(603870202, """
          |DELETE FROM Message WHERE conversation_id = ?
          """.trimMargin(), 1) {
            bindString(0, MessageAdapter.conversation_idAdapter.encode(conversationId))
          }
    }
    // After the transaction block, listeners are notified for the table names that
    // getClearContentTableNames returns.
    notifyQueries(-1778140600, getClearContentTableNames())
  }

  /**
   * Backs selectAllTeamProteusConversationsReadyForMigration. It reads Member, User and
   * Conversation and listens to all three, so a change in membership or in supported protocols
   * re-runs it.
   */
  internal inner class SelectAllTeamProteusConversationsReadyForMigrationQuery<out T : Any>(
    public val team_id: String?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Member", "User", "Conversation", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Member", "User", "Conversation", listener = listener)
    }

    /**
     * memberCount counts all Member rows of the conversation. mlsCapableMemberCount counts members
     * whose User.supported_protocols is exactly 'MLS', 'MLS,PROTEUS' or 'PROTEUS,MLS'. The LEFT
     * JOIN keeps members without a User row, and those fail the test, which lowers the capable
     * count. Example: 4 members with 3 matching gives 4 against 3, and the conversation is left
     * out, while 4 and 4 includes it. A null team_id switches to IS and selects rows with a NULL
     * team.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """
    |SELECT
    |qualified_id,
    |(SELECT count(*) FROM Member WHERE conversation = qualified_id) AS memberCount,
    |(SELECT count(*) FROM Member LEFT JOIN User ON User.qualified_id = Member.user WHERE Member.conversation = Conversation.qualified_id AND (User.supported_protocols = 'MLS' OR User.supported_protocols = 'MLS,PROTEUS' OR User.supported_protocols = 'PROTEUS,MLS')) AS mlsCapableMemberCount
    |FROM Conversation
    |WHERE type IS 'GROUP' AND protocol IS 'MIXED' AND team_id ${ if (team_id == null) "IS" else "=" } ? AND memberCount = mlsCapableMemberCount
    """.trimMargin(), mapper, 1) {
      bindString(0, team_id)
    }

    override fun toString(): String = "Conversations.sq:selectAllTeamProteusConversationsReadyForMigration"
  }

  /**
   * An ExecutableQuery whose execute both writes and reads: it runs the UPDATE, notifies
   * Conversation listeners, then reads SELECT changes(). noEnclosing = false lets it join a
   * transaction the caller already has open.
   */
  internal inner class UpdateConversationGroupIdAndProtocolInfoQuery<out T : Any>(
    public val groupId: String?,
    public val protocol: ConversationEntity.Protocol,
    public val mls_cipher_suite: ConversationEntity.CipherSuite,
    public val qualified_id: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : ExecutableQuery<T>(mapper) {
    // Runs the update and reports the number of changed rows in one transaction
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        transactionWithResult(noEnclosing = false) {
      driver.execute(null, """UPDATE Conversation SET mls_group_id = ?, protocol = ?, mls_cipher_suite = ? WHERE qualified_id = ?""",
          4) {
        bindString(0, groupId)
        bindString(1, ConversationAdapter.protocolAdapter.encode(protocol))
        bindString(2, ConversationAdapter.mls_cipher_suiteAdapter.encode(mls_cipher_suite))
        bindString(3, ConversationAdapter.qualified_idAdapter.encode(qualified_id))
      }
      // The notification key is the hash of toString(), since the statement runs with a null
      // identifier.
      notifyQueries(toString().hashCode(), { emit ->
        emit("Conversation")
      })
      // changes() must run after the UPDATE and on the same connection. The enclosing transaction
      // keeps both on one connection, so the count is that of this UPDATE. Example: an unknown
      // qualified_id yields 0.
      driver.executeQuery(null, """SELECT changes()""", mapper, 0)
    }

    override fun toString(): String = "Conversations.sq:updateConversationGroupIdAndProtocolInfo"
  }

  /**
   * Full-row read of one qualified_id, listening only to Conversation.
   */
  internal inner class SelectByQualifiedIdQuery<out T : Any>(
    public val qualified_id: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Conversation", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Conversation", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(546746888, """SELECT * FROM Conversation WHERE qualified_id = ?""",
        mapper, 1) {
      bindString(0, ConversationAdapter.qualified_idAdapter.encode(qualified_id))
    }

    override fun toString(): String = "Conversations.sq:selectByQualifiedId"
  }

  /**
   * The same single-row read as SelectByQualifiedIdQuery, but under its own statement identifier,
   * so the two statements are cached separately.
   */
  internal inner class SelectConversationByQualifiedIdQuery<out T : Any>(
    public val qualified_id: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Conversation", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Conversation", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-2006718907, """
    |SELECT
    |    Conversation.*
    |FROM Conversation WHERE qualified_id = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, ConversationAdapter.qualified_idAdapter.encode(qualified_id))
    }

    override fun toString(): String = "Conversations.sq:selectConversationByQualifiedId"
  }

  /**
   * Backs selectProtocolInfoByQualifiedId. The column order here fixes the cursor indices 0 to 5
   * that its mapper reads.
   */
  internal inner class SelectProtocolInfoByQualifiedIdQuery<out T : Any>(
    public val qualified_id: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Conversation", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Conversation", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(731115586, """
    |SELECT protocol, mls_group_id, mls_group_state, mls_epoch ,
    |mls_last_keying_material_update_date, mls_cipher_suite FROM Conversation WHERE qualified_id = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, ConversationAdapter.qualified_idAdapter.encode(qualified_id))
    }

    override fun toString(): String = "Conversations.sq:selectProtocolInfoByQualifiedId"
  }

  /**
   * Backs selectReceiptModeFromGroupConversationByQualifiedId. The type IS 'GROUP' filter returns
   * nothing for other types.
   */
  internal inner class SelectReceiptModeFromGroupConversationByQualifiedIdQuery<out T : Any>(
    public val qualified_id: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Conversation", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Conversation", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-665102293, """SELECT receipt_mode FROM Conversation WHERE qualified_id = ? AND type IS 'GROUP'""",
        mapper, 1) {
      bindString(0, ConversationAdapter.qualified_idAdapter.encode(qualified_id))
    }

    override fun toString(): String =
        "Conversations.sq:selectReceiptModeFromGroupConversationByQualifiedId"
  }

  /**
   * Full-row read by MLS group id, listening only to Conversation.
   */
  internal inner class SelectByGroupIdQuery<out T : Any>(
    public val mls_group_id: String?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Conversation", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Conversation", listener = listener)
    }

    /**
     * The identifier is null because the WHERE switches between IS and = with the argument. IS is
     * needed for null because mls_group_id = NULL is never true in SQL.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """SELECT * FROM Conversation WHERE mls_group_id ${ if (mls_group_id == null) "IS" else "=" } ?""",
        mapper, 1) {
      bindString(0, mls_group_id)
    }

    override fun toString(): String = "Conversations.sq:selectByGroupId"
  }

  /**
   * Full rows in a given group state, restricted to the MLS or MIXED protocol, so rows with any
   * other protocol never appear.
   */
  internal inner class SelectByGroupStateQuery<out T : Any>(
    public val mls_group_state: ConversationEntity.GroupState,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Conversation", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Conversation", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(73563137, """SELECT * FROM Conversation WHERE mls_group_state = ? AND (protocol IS 'MLS' OR protocol IS 'MIXED')""",
        mapper, 1) {
          bindString(0, ConversationAdapter.mls_group_stateAdapter.encode(mls_group_state))
        }

    override fun toString(): String = "Conversations.sq:selectByGroupState"
  }

  /**
   * Resolves the user's active one-on-one id through a subquery on User, so it listens to User as
   * well as Conversation.
   */
  internal inner class SelectActiveOneOnOneConversationQuery<out T : Any>(
    public val user_id: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Conversation", "User", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Conversation", "User", listener = listener)
    }

    /**
     * If the subquery finds no user, or the stored id is NULL, qualified_id = NULL is not true and
     * no row is returned.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-2011934334, """
    |SELECT * FROM Conversation
    |WHERE qualified_id = (SELECT active_one_on_one_conversation_id FROM User WHERE qualified_id = ?)
    """.trimMargin(), mapper, 1) {
      bindString(0, UserAdapter.qualified_idAdapter.encode(user_id))
    }

    override fun toString(): String = "Conversations.sq:selectActiveOneOnOneConversation"
  }

  /**
   * Backs selectByKeyingMaterialUpdate, listening only to Conversation.
   */
  internal inner class SelectByKeyingMaterialUpdateQuery<out T : Any>(
    public val mls_group_state: ConversationEntity.GroupState,
    public val mls_last_keying_material_update_date: Instant,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Conversation", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Conversation", listener = listener)
    }

    /**
     * mls_last_keying_material_update_date - ? < 0 holds when the stored long is smaller than the
     * bound one, that is, when the last update is before the given instant. Example: stored 1000
     * against bound 2000 gives -1000, so the group id is returned, while stored 2000 gives 0 and
     * is skipped. Rows with a NULL group id are excluded.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1764891454, """SELECT mls_group_id FROM Conversation WHERE mls_group_state = ? AND (protocol IS 'MLS' OR protocol IS 'MIXED') AND mls_last_keying_material_update_date - ? <0 AND mls_group_id IS NOT NULL""",
        mapper, 2) {
      bindString(0, ConversationAdapter.mls_group_stateAdapter.encode(mls_group_state))
      bindLong(1,
          ConversationAdapter.mls_last_keying_material_update_dateAdapter.encode(mls_last_keying_material_update_date))
    }

    override fun toString(): String = "Conversations.sq:selectByKeyingMaterialUpdate"
  }

  /**
   * Backs selectConversationIds, listening only to Conversation.
   */
  internal inner class SelectConversationIdsQuery<out T : Any>(
    public val protocol: ConversationEntity.Protocol,
    public val type: ConversationEntity.Type,
    public val teamId: String?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Conversation", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Conversation", listener = listener)
    }

    /**
     * teamId is bound twice. When it is null, ? IS NULL is true and the team condition is skipped,
     * so rows of every team and of none match. When it is set, only rows with that exact team_id
     * pass. Example: a null teamId returns all ids for the protocol and type.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """SELECT qualified_id FROM Conversation WHERE protocol = ? AND type = ? AND (? IS NULL OR team_id ${ if (teamId == null) "IS" else "=" } ?)""",
        mapper, 4) {
      bindString(0, ConversationAdapter.protocolAdapter.encode(protocol))
      bindString(1, ConversationAdapter.typeAdapter.encode(type))
      bindString(2, teamId)
      bindString(3, teamId)
    }

    override fun toString(): String = "Conversations.sq:selectConversationIds"
  }

  /**
   * Backs getConversationTypeById.
   */
  internal inner class GetConversationTypeByIdQuery<out T : Any>(
    public val qualified_id: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Conversation", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Conversation", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-474958359, """SELECT type FROM Conversation WHERE qualified_id = ?""",
        mapper, 1) {
      bindString(0, ConversationAdapter.qualified_idAdapter.encode(qualified_id))
    }

    override fun toString(): String = "Conversations.sq:getConversationTypeById"
  }

  /**
   * Backs getConversationIdByGroupId, with the IS/= switch for a null group id.
   */
  internal inner class GetConversationIdByGroupIdQuery<out T : Any>(
    public val mls_group_id: String?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Conversation", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Conversation", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """SELECT qualified_id FROM Conversation WHERE mls_group_id ${ if (mls_group_id == null) "IS" else "=" } ?""",
        mapper, 1) {
      bindString(0, mls_group_id)
    }

    override fun toString(): String = "Conversations.sq:getConversationIdByGroupId"
  }

  /**
   * Joins Member to Conversation and listens to both, since either a membership change or a
   * protocol or type change alters the result.
   */
  internal inner class SelectOneOnOneConversationIdsByProtocolQuery<out T : Any>(
    public val protocol: ConversationEntity.Protocol,
    public val user: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Member", "Conversation", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Member", "Conversation", listener = listener)
    }

    /**
     * Matches Member.user against the user's encoded id. A user in several such conversations
     * gives several rows.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1683337963, """
    |SELECT Member.conversation FROM Member
    |JOIN Conversation ON Conversation.qualified_id = Member.conversation
    |WHERE Conversation.type = 'ONE_ON_ONE' AND Conversation.protocol = ? AND Member.user = ?
    """.trimMargin(), mapper, 2) {
      bindString(0, ConversationAdapter.protocolAdapter.encode(protocol))
      bindString(1, MemberAdapter.userAdapter.encode(user))
    }

    override fun toString(): String =
        "Conversations.sq:selectOneOnOneConversationIdsByProtocol"
  }

  /**
   * Backs whoDeletedMeInConversation. It reads Message and MessageMemberChangeContent and listens
   * to both.
   */
  internal inner class WhoDeletedMeInConversationQuery<out T : Any>(
    public val conversation_id: QualifiedIDEntity,
    public val self_user_id: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Message", "MessageMemberChangeContent", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Message", "MessageMemberChangeContent", listener = listener)
    }

    /**
     * The inner select finds REMOVED change messages whose member_change_list text contains
     * self_user_id anywhere, through '%' || ? || '%'. The outer select takes the sender of the
     * newest of them by creation_date. No match gives no row.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1833757303, """SELECT sender_user_id FROM Message WHERE id IN (SELECT message_id FROM MessageMemberChangeContent WHERE conversation_id = ? AND member_change_type = 'REMOVED' AND member_change_list LIKE ('%' || ? || '%')) ORDER BY creation_date DESC LIMIT 1""",
        mapper, 2) {
      bindString(0, MessageMemberChangeContentAdapter.conversation_idAdapter.encode(conversation_id))
      bindString(1, self_user_id)
    }

    override fun toString(): String = "Conversations.sq:whoDeletedMeInConversation"
  }

  /**
   * Reads the separate ConversationLegalHoldStatusChangeNotified table and listens only to it.
   * upsertLegalHoldStatusChangeNotified emits that table name.
   */
  internal inner class SelectLegalHoldStatusChangeNotifiedQuery<out T : Any>(
    public val conversationId: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("ConversationLegalHoldStatusChangeNotified", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("ConversationLegalHoldStatusChangeNotified", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-557916870, """
    |SELECT legal_hold_status_change_notified FROM ConversationLegalHoldStatusChangeNotified
    |WHERE conversation_id = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, ConversationLegalHoldStatusChangeNotifiedAdapter.conversation_idAdapter.encode(conversationId))
    }

    override fun toString(): String =
        "Conversations.sq:selectLegalHoldStatusChangeNotified"
  }

  /**
   * Backs isInformedAboutDegradedMLSVerification.
   */
  internal inner class IsInformedAboutDegradedMLSVerificationQuery<out T : Any>(
    public val qualified_id: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Conversation", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Conversation", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-2131369054, """
    |SELECT mls_degraded_notified FROM Conversation
    |WHERE qualified_id = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, ConversationAdapter.qualified_idAdapter.encode(qualified_id))
    }

    override fun toString(): String =
        "Conversations.sq:isInformedAboutDegradedMLSVerification"
  }

  /**
   * Backs selectIsChannel.
   */
  internal inner class SelectIsChannelQuery<out T : Any>(
    public val qualified_id: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Conversation", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Conversation", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1661413505, """SELECT is_channel FROM Conversation WHERE qualified_id = ?""",
        mapper, 1) {
      bindString(0, ConversationAdapter.qualified_idAdapter.encode(qualified_id))
    }

    override fun toString(): String = "Conversations.sq:selectIsChannel"
  }

  /**
   * Backs getGuestRoomLinkByConversationId: column 0 is the link and column 1 the password flag.
   */
  internal inner class GetGuestRoomLinkByConversationIdQuery<out T : Any>(
    public val conversationId: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Conversation", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Conversation", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(57233384, """SELECT guest_room_link, is_guest_password_protected FROM Conversation WHERE qualified_id = ?""",
        mapper, 1) {
      bindString(0, ConversationAdapter.qualified_idAdapter.encode(conversationId))
    }

    override fun toString(): String = "Conversations.sq:getGuestRoomLinkByConversationId"
  }

  /**
   * Backs selectLegalHoldStatus, listening only to Conversation.
   */
  internal inner class SelectLegalHoldStatusQuery<out T : Any>(
    public val conversationId: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Conversation", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Conversation", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-429256910, """
    |SELECT legal_hold_status FROM Conversation
    |WHERE qualified_id = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, ConversationAdapter.qualified_idAdapter.encode(conversationId))
    }

    override fun toString(): String = "Conversations.sq:selectLegalHoldStatus"
  }

  /**
   * Backs selectDegradedConversationNotified.
   */
  internal inner class SelectDegradedConversationNotifiedQuery<out T : Any>(
    public val conversationId: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Conversation", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Conversation", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1481274751, """
    |SELECT degraded_conversation_notified FROM Conversation
    |WHERE qualified_id = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, ConversationAdapter.qualified_idAdapter.encode(conversationId))
    }

    override fun toString(): String =
        "Conversations.sq:selectDegradedConversationNotified"
  }

  /**
   * Backs getCellName.
   */
  internal inner class GetCellNameQuery<out T : Any>(
    public val qualified_id: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Conversation", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Conversation", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(934298663, """SELECT wire_cell FROM Conversation WHERE qualified_id = ?""",
        mapper, 1) {
      bindString(0, ConversationAdapter.qualified_idAdapter.encode(qualified_id))
    }

    override fun toString(): String = "Conversations.sq:getCellName"
  }

  /**
   * Backs conversationIDByGroupId; a null groupId selects through IS.
   */
  internal inner class ConversationIDByGroupIdQuery<out T : Any>(
    public val groupId: String?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Conversation", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Conversation", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """SELECT qualified_id, verification_status FROM Conversation WHERE mls_group_id ${ if (groupId == null) "IS" else "=" } ?""",
        mapper, 1) {
      bindString(0, groupId)
    }

    override fun toString(): String =
        "Conversations.sq:conversationIDByGroupId"
  }

  /**
   * Backs getConversationLastReadDate.
   */
  internal inner class GetConversationLastReadDateQuery<out T : Any>(
    public val qualified_id: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Conversation", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Conversation", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1848467543, """SELECT last_read_date FROM Conversation WHERE qualified_id = ?""",
        mapper, 1) {
      bindString(0, ConversationAdapter.qualified_idAdapter.encode(qualified_id))
    }

    override fun toString(): String = "Conversations.sq:getConversationLastReadDate"
  }

  /**
   * Backs getMLSGroupIdAndUserIdByClientId, listening to Conversation, Client and Member.
   */
  internal inner class GetMLSGroupIdAndUserIdByClientIdQuery<out T : Any>(
    public val clientId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Conversation", "Client", "Member", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Conversation", "Client", "Member", listener = listener)
    }

    /**
     * A conversation matches the client if the client's user is a member of it, or if its
     * qualified_id equals Client.user_id. The WHERE tests on Conversation columns drop rows where
     * no conversation joined, leaving only established groups that have a group id. Among those,
     * ORDER BY type DESC keeps the one whose type string sorts last, and SQLite decides between
     * ties.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1408225990, """
    |SELECT Conversation.mls_group_id, Client.user_id, Client.id FROM Client
    |LEFT JOIN Member ON Client.user_id = Member.user
    |LEFT JOIN Conversation
    |ON Member.conversation = Conversation.qualified_id OR Client.user_id = Conversation.qualified_id
    |WHERE Conversation.mls_group_id IS NOT NULL AND Client.id = ?
    |AND Conversation.mls_group_state IS 'ESTABLISHED'
    |ORDER BY Conversation.type DESC LIMIT 1
    """.trimMargin(), mapper, 1) {
      bindString(0, clientId)
    }

    override fun toString(): String =
        "Conversations.sq:getMLSGroupIdAndUserIdByClientId"
  }

  /**
   * Backs getMLSGroupIdByUserId. It also listens to SelfUser, because the self user's id is read
   * from that table.
   */
  internal inner class GetMLSGroupIdByUserIdQuery<out T : Any>(
    public val userId: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Member", "Conversation", "SelfUser", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Member", "Conversation", "SelfUser", listener = listener)
    }

    /**
     * Groups the Member rows of the given user and of the self user by conversation, so
     * users_amout above 1 means both are members. Example: a conversation holding only the self
     * user counts 1 and is dropped, while one holding both counts 2 and is kept if it is
     * established and has a group id. If the given user is the self user, each membership counts
     * 1. LIMIT 1 without ORDER BY takes whichever qualifying row comes first.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-117343523, """
    |SELECT mls_group_id FROM
    |	(SELECT COUNT(Member.user) AS users_amout, Conversation.mls_group_id, Conversation.mls_group_state FROM Member
    |	JOIN Conversation ON Conversation.qualified_id = Member.conversation
    |	WHERE Member.user = ? OR Member.user = (SELECT SelfUser.id FROM SelfUser LIMIT 1)
    |	GROUP BY Conversation.qualified_id)
    |WHERE users_amout > 1 -- both (Self and Other users) belongs to that conversation
    |AND mls_group_id IS NOT NULL
    |AND mls_group_state IS 'ESTABLISHED'
    |LIMIT 1
    """.trimMargin(), mapper, 1) {
      bindString(0, MemberAdapter.userAdapter.encode(userId))
    }

    override fun toString(): String = "Conversations.sq:getMLSGroupIdByUserId"
  }

  /**
   * Backs getMLSGroupIdByConversationId; a conversation not in state ESTABLISHED gives no row.
   */
  internal inner class GetMLSGroupIdByConversationIdQuery<out T : Any>(
    public val conversationId: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Conversation", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Conversation", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1447073429, """
    |SELECT Conversation.mls_group_id FROM Conversation
    |WHERE Conversation.qualified_id = ?
    |AND Conversation.mls_group_state IS 'ESTABLISHED'
    """.trimMargin(), mapper, 1) {
      bindString(0, ConversationAdapter.qualified_idAdapter.encode(conversationId))
    }

    override fun toString(): String =
        "Conversations.sq:getMLSGroupIdByConversationId"
  }

  /**
   * Backs getMessageTimer.
   */
  internal inner class GetMessageTimerQuery<out T : Any>(
    public val qualified_id: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Conversation", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Conversation", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1919143016, """SELECT message_timer FROM Conversation WHERE qualified_id = ?""",
        mapper, 1) {
      bindString(0, ConversationAdapter.qualified_idAdapter.encode(qualified_id))
    }

    override fun toString(): String = "Conversations.sq:getMessageTimer"
  }

  /**
   * Backs selfConversationId, listening only to Conversation.
   */
  internal inner class SelfConversationIdQuery<out T : Any>(
    public val protocol: ConversationEntity.Protocol,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Conversation", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Conversation", listener = listener)
    }

    /**
     * LIMIT 1 returns a single SELF conversation per protocol even when several rows match, with
     * no ORDER BY deciding which one.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(872056646, """SELECT qualified_id FROM Conversation WHERE type = 'SELF' AND protocol = ? LIMIT 1""",
        mapper, 1) {
      bindString(0, ConversationAdapter.protocolAdapter.encode(protocol))
    }

    override fun toString(): String = "Conversations.sq:selfConversationId"
  }
}
