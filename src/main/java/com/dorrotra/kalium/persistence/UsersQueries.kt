/*
 * Gives typed, observable access to user rows in a SQLite database through SQLDelight. Each read
 * builds a Query that runs its SQL, hands every cursor row to a mapper, and decodes stored strings
 * and numbers with the column adapters in UserAdapter, MemberAdapter, MessageAdapter and
 * ConversationAdapter. Reads whose SQL or bound values depend on arguments are inner Query
 * subclasses that register listeners on the tables they read, so an observer re-runs them when
 * those tables change. Each write encodes its arguments with the same adapters, runs one statement
 * through the driver and then calls notifyQueries with the tables it touched, which is what wakes
 * those listeners. Most reads come in pairs: a generic form taking a mapper, and a form that
 * passes a row type's constructor such as UserDetails or User.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ExecutableQuery
import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import com.dorrotra.kalium.persistence.dao.BotIdEntity
import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.SupportedProtocolEntity
import com.dorrotra.kalium.persistence.dao.UserAvailabilityStatusEntity
import com.dorrotra.kalium.persistence.dao.UserTypeEntity
import kotlinx.datetime.Instant
import kotlin.jvm.functions.FunctionN

/**
 * Extends TransacterImpl, which supplies driver, notifyQueries, createArguments and transaction
 * support to every member below. A column has to be encoded on write with the same adapter that
 * decodes it on read. A lookup such as WHERE qualified_id = ? only matches when the bound value is
 * encoded the same way as the stored one. ConversationAdapter is read only by
 * selectGroupConversationsUserIsMemberOf, and MessageAdapter only by SelectNameByMessageIdQuery.
 */
public class UsersQueries(
  driver: SqlDriver,
  internal val UserAdapter: User.Adapter,
  internal val MemberAdapter: Member.Adapter,
  internal val MessageAdapter: Message.Adapter,
  private val ConversationAdapter: Conversation.Adapter,
) : TransacterImpl(driver) {
  /**
   * Runs SQLite's changes(), which reports how many rows the most recent INSERT, UPDATE or DELETE
   * on the same connection modified. The result is only meaningful when this runs right after a
   * write on that connection, for example inside the same transaction. It is an ExecutableQuery
   * with no table listeners, so it runs once and is not observed. Example: an insertUser call
   * whose WHERE guard finds every field equal updates no row, and this then yields 0.
   */
  public fun selectChanges(): ExecutableQuery<Long> = Query(1686239251, driver, "Users.sq",
      "selectChanges", "SELECT changes()") { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Reads every row of UserDetails, including deleted and defederated users, and passes its 21
   * columns to mapper by position. Indices 0 to 20 must follow the column order of UserDetails;
   * otherwise values land in the wrong parameters or decoding throws. Columns that the mapper
   * types as non-null are read with !!, so a NULL stored in one of them throws a
   * NullPointerException during mapping. Nullable columns go through ?.let, so their adapter never
   * receives null. accent_id is stored as a whole number and decoded to Int by its adapter. The
   * query listens on User and Client.
   */
  public fun <T : Any> selectAllUsers(mapper: (
    qualified_id: QualifiedIDEntity,
    name: String?,
    handle: String?,
    email: String?,
    phone: String?,
    accent_id: Int,
    team: String?,
    connection_status: ConnectionEntity.State,
    previewAssetId: QualifiedIDEntity?,
    completeAssetId: QualifiedIDEntity?,
    user_availability_status: UserAvailabilityStatusEntity,
    user_type: UserTypeEntity,
    bot_service: BotIdEntity?,
    deleted: Boolean,
    defederated: Boolean,
    expires_at: Instant?,
    incompleteMetadata: Boolean,
    supported_protocols: Set<SupportedProtocolEntity>?,
    active_one_on_one_conversation_id: QualifiedIDEntity?,
    legalHoldStatus: Long,
    SELECTallClients: Long
  ) -> T): Query<T> = Query(1090393495, arrayOf("User", "Client"), driver, "Users.sq",
      "selectAllUsers", "SELECT * FROM UserDetails") { cursor ->
    mapper(
      UserAdapter.qualified_idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4),
      UserAdapter.accent_idAdapter.decode(cursor.getLong(5)!!),
      cursor.getString(6),
      UserAdapter.connection_statusAdapter.decode(cursor.getString(7)!!),
      cursor.getString(8)?.let { UserAdapter.preview_asset_idAdapter.decode(it) },
      cursor.getString(9)?.let { UserAdapter.complete_asset_idAdapter.decode(it) },
      UserAdapter.user_availability_statusAdapter.decode(cursor.getString(10)!!),
      UserAdapter.user_typeAdapter.decode(cursor.getString(11)!!),
      cursor.getString(12)?.let { UserAdapter.bot_serviceAdapter.decode(it) },
      cursor.getBoolean(13)!!,
      cursor.getBoolean(14)!!,
      cursor.getLong(15)?.let { UserAdapter.expires_atAdapter.decode(it) },
      cursor.getBoolean(16)!!,
      cursor.getString(17)?.let { UserAdapter.supported_protocolsAdapter.decode(it) },
      cursor.getString(18)?.let { UserAdapter.active_one_on_one_conversation_idAdapter.decode(it) },
      cursor.getLong(19)!!,
      cursor.getLong(20)!!
    )
  }

  /**
   * Passes the UserDetails constructor as the mapper, so each row becomes one UserDetails built
   * from the 21 decoded columns in order.
   */
  public fun selectAllUsers(): Query<UserDetails> = selectAllUsers(::UserDetails)

  /**
   * Uses the same row mapping as selectAllUsers. The filtering is in
   * SelectAllUsersWithConnectionStatusQuery, which keeps only rows with the given connection
   * status that are not defederated.
   */
  public fun <T : Any> selectAllUsersWithConnectionStatus(connection_status: ConnectionEntity.State,
      mapper: (
    qualified_id: QualifiedIDEntity,
    name: String?,
    handle: String?,
    email: String?,
    phone: String?,
    accent_id: Int,
    team: String?,
    connection_status: ConnectionEntity.State,
    previewAssetId: QualifiedIDEntity?,
    completeAssetId: QualifiedIDEntity?,
    user_availability_status: UserAvailabilityStatusEntity,
    user_type: UserTypeEntity,
    bot_service: BotIdEntity?,
    deleted: Boolean,
    defederated: Boolean,
    expires_at: Instant?,
    incompleteMetadata: Boolean,
    supported_protocols: Set<SupportedProtocolEntity>?,
    active_one_on_one_conversation_id: QualifiedIDEntity?,
    legalHoldStatus: Long,
    SELECTallClients: Long
  ) -> T): Query<T> = SelectAllUsersWithConnectionStatusQuery(connection_status) { cursor ->
    mapper(
      UserAdapter.qualified_idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4),
      UserAdapter.accent_idAdapter.decode(cursor.getLong(5)!!),
      cursor.getString(6),
      UserAdapter.connection_statusAdapter.decode(cursor.getString(7)!!),
      cursor.getString(8)?.let { UserAdapter.preview_asset_idAdapter.decode(it) },
      cursor.getString(9)?.let { UserAdapter.complete_asset_idAdapter.decode(it) },
      UserAdapter.user_availability_statusAdapter.decode(cursor.getString(10)!!),
      UserAdapter.user_typeAdapter.decode(cursor.getString(11)!!),
      cursor.getString(12)?.let { UserAdapter.bot_serviceAdapter.decode(it) },
      cursor.getBoolean(13)!!,
      cursor.getBoolean(14)!!,
      cursor.getLong(15)?.let { UserAdapter.expires_atAdapter.decode(it) },
      cursor.getBoolean(16)!!,
      cursor.getString(17)?.let { UserAdapter.supported_protocolsAdapter.decode(it) },
      cursor.getString(18)?.let { UserAdapter.active_one_on_one_conversation_idAdapter.decode(it) },
      cursor.getLong(19)!!,
      cursor.getLong(20)!!
    )
  }

  /**
   * Returns UserDetails rows for one connection status. Unlike selectAllUsers, defederated users
   * never appear here.
   */
  public fun selectAllUsersWithConnectionStatus(connection_status: ConnectionEntity.State):
      Query<UserDetails> = selectAllUsersWithConnectionStatus(connection_status, ::UserDetails)

  /**
   * Reads the User table itself rather than UserDetails, so each row has only the first 19 columns
   * and no legalHoldStatus or client count; those 19 are mapped as in selectAllUsers. Ids missing
   * from User produce no row. Each stored user appears at most once even if its id is passed
   * twice, because IN matches a row once and qualified_id is unique (it is the conflict target of
   * insertUser). There is no ORDER BY, so rows need not follow the order of the ids passed in.
   */
  public fun <T : Any> selectByQualifiedId(qualified_id: Collection<QualifiedIDEntity>,
      mapper: (
    qualified_id: QualifiedIDEntity,
    name: String?,
    handle: String?,
    email: String?,
    phone: String?,
    accent_id: Int,
    team: String?,
    connection_status: ConnectionEntity.State,
    previewAssetId: QualifiedIDEntity?,
    completeAssetId: QualifiedIDEntity?,
    user_availability_status: UserAvailabilityStatusEntity,
    user_type: UserTypeEntity,
    bot_service: BotIdEntity?,
    deleted: Boolean,
    defederated: Boolean,
    expires_at: Instant?,
    incompleteMetadata: Boolean,
    supported_protocols: Set<SupportedProtocolEntity>?,
    active_one_on_one_conversation_id: QualifiedIDEntity?
  ) -> T): Query<T> = SelectByQualifiedIdQuery(qualified_id) { cursor ->
    mapper(
      UserAdapter.qualified_idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4),
      UserAdapter.accent_idAdapter.decode(cursor.getLong(5)!!),
      cursor.getString(6),
      UserAdapter.connection_statusAdapter.decode(cursor.getString(7)!!),
      cursor.getString(8)?.let { UserAdapter.preview_asset_idAdapter.decode(it) },
      cursor.getString(9)?.let { UserAdapter.complete_asset_idAdapter.decode(it) },
      UserAdapter.user_availability_statusAdapter.decode(cursor.getString(10)!!),
      UserAdapter.user_typeAdapter.decode(cursor.getString(11)!!),
      cursor.getString(12)?.let { UserAdapter.bot_serviceAdapter.decode(it) },
      cursor.getBoolean(13)!!,
      cursor.getBoolean(14)!!,
      cursor.getLong(15)?.let { UserAdapter.expires_atAdapter.decode(it) },
      cursor.getBoolean(16)!!,
      cursor.getString(17)?.let { UserAdapter.supported_protocolsAdapter.decode(it) },
      cursor.getString(18)?.let { UserAdapter.active_one_on_one_conversation_idAdapter.decode(it) }
    )
  }

  /**
   * Builds each row as a User. The backing query listens only on User, so writes that notify only
   * Client do not re-run it.
   */
  public fun selectByQualifiedId(qualified_id: Collection<QualifiedIDEntity>): Query<User> =
      selectByQualifiedId(qualified_id, ::User)

  /**
   * Works like selectByQualifiedId but over UserDetails. Each row therefore also carries
   * legalHoldStatus and the client count, and the query listens on Client as well as User.
   */
  public fun <T : Any> selectDetailsByQualifiedId(qualified_id: Collection<QualifiedIDEntity>,
      mapper: (
    qualified_id: QualifiedIDEntity,
    name: String?,
    handle: String?,
    email: String?,
    phone: String?,
    accent_id: Int,
    team: String?,
    connection_status: ConnectionEntity.State,
    previewAssetId: QualifiedIDEntity?,
    completeAssetId: QualifiedIDEntity?,
    user_availability_status: UserAvailabilityStatusEntity,
    user_type: UserTypeEntity,
    bot_service: BotIdEntity?,
    deleted: Boolean,
    defederated: Boolean,
    expires_at: Instant?,
    incompleteMetadata: Boolean,
    supported_protocols: Set<SupportedProtocolEntity>?,
    active_one_on_one_conversation_id: QualifiedIDEntity?,
    legalHoldStatus: Long,
    SELECTallClients: Long
  ) -> T): Query<T> = SelectDetailsByQualifiedIdQuery(qualified_id) { cursor ->
    mapper(
      UserAdapter.qualified_idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4),
      UserAdapter.accent_idAdapter.decode(cursor.getLong(5)!!),
      cursor.getString(6),
      UserAdapter.connection_statusAdapter.decode(cursor.getString(7)!!),
      cursor.getString(8)?.let { UserAdapter.preview_asset_idAdapter.decode(it) },
      cursor.getString(9)?.let { UserAdapter.complete_asset_idAdapter.decode(it) },
      UserAdapter.user_availability_statusAdapter.decode(cursor.getString(10)!!),
      UserAdapter.user_typeAdapter.decode(cursor.getString(11)!!),
      cursor.getString(12)?.let { UserAdapter.bot_serviceAdapter.decode(it) },
      cursor.getBoolean(13)!!,
      cursor.getBoolean(14)!!,
      cursor.getLong(15)?.let { UserAdapter.expires_atAdapter.decode(it) },
      cursor.getBoolean(16)!!,
      cursor.getString(17)?.let { UserAdapter.supported_protocolsAdapter.decode(it) },
      cursor.getString(18)?.let { UserAdapter.active_one_on_one_conversation_idAdapter.decode(it) },
      cursor.getLong(19)!!,
      cursor.getLong(20)!!
    )
  }

  /**
   * Returns full UserDetails rows for the given ids, one per stored user.
   */
  public fun selectDetailsByQualifiedId(qualified_id: Collection<QualifiedIDEntity>):
      Query<UserDetails> = selectDetailsByQualifiedId(qualified_id, ::UserDetails)

  /**
   * Reads only five columns, in the order of the SELECT list in SelectMinimizedByQualifiedIdQuery.
   * The indices here follow that list rather than the table: complete_asset_id is at index 2 and
   * accent_id at index 4.
   */
  public fun <T : Any> selectMinimizedByQualifiedId(qualified_id: Collection<QualifiedIDEntity>,
      mapper: (
    qualified_id: QualifiedIDEntity,
    name: String?,
    completeAssetId: QualifiedIDEntity?,
    user_type: UserTypeEntity,
    accent_id: Int
  ) -> T): Query<T> = SelectMinimizedByQualifiedIdQuery(qualified_id) { cursor ->
    mapper(
      UserAdapter.qualified_idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1),
      cursor.getString(2)?.let { UserAdapter.complete_asset_idAdapter.decode(it) },
      UserAdapter.user_typeAdapter.decode(cursor.getString(3)!!),
      UserAdapter.accent_idAdapter.decode(cursor.getLong(4)!!)
    )
  }

  /**
   * Wraps each five-column row in SelectMinimizedByQualifiedId.
   */
  public fun selectMinimizedByQualifiedId(qualified_id: Collection<QualifiedIDEntity>):
      Query<SelectMinimizedByQualifiedId> = selectMinimizedByQualifiedId(qualified_id,
      ::SelectMinimizedByQualifiedId)

  /**
   * Columns 0 to 20 come from UserDetails and 21 to 23 from Team. Because of the LEFT JOIN, every
   * Team column is nullable and is NULL for users whose team has no Team row. The Team column that
   * clashes with UserDetails.name arrives as name_.
   */
  public fun <T : Any> selectWithTeamByQualifiedId(qualified_id: Collection<QualifiedIDEntity>,
      mapper: (
    qualified_id: QualifiedIDEntity,
    name: String?,
    handle: String?,
    email: String?,
    phone: String?,
    accent_id: Int,
    team: String?,
    connection_status: ConnectionEntity.State,
    preview_asset_id: QualifiedIDEntity?,
    complete_asset_id: QualifiedIDEntity?,
    user_availability_status: UserAvailabilityStatusEntity,
    user_type: UserTypeEntity,
    bot_service: BotIdEntity?,
    deleted: Boolean,
    incomplete_metadata: Boolean,
    expires_at: Instant?,
    defederated: Boolean,
    supported_protocols: Set<SupportedProtocolEntity>?,
    active_one_on_one_conversation_id: QualifiedIDEntity?,
    is_proteus_verified: Long,
    is_under_legal_hold: Long,
    id: String?,
    name_: String?,
    icon: String?,
      ) -> T): Query<T> = SelectWithTeamByQualifiedIdQuery(qualified_id) { cursor ->
    SelectWithTeamByQualifiedIdCursorMapper(mapper as FunctionN<Any>, this)(cursor) as T
  }

  /**
   * Maps each joined row into SelectWithTeamByQualifiedId. The query re-runs on changes to User,
   * Client or Team.
   */
  public fun selectWithTeamByQualifiedId(qualified_id: Collection<QualifiedIDEntity>):
      Query<SelectWithTeamByQualifiedId> = selectWithTeamByQualifiedId(qualified_id,
      ::SelectWithTeamByQualifiedId)

  /**
   * Runs a substring search across name, handle and email, limited to the given connection states.
   * The SQL and binding are in SelectByNameOrHandleOrEmailAndConnectionStateQuery, and the row
   * mapping matches selectAllUsers.
   */
  public fun <T : Any> selectByNameOrHandleOrEmailAndConnectionState(searchQuery: String,
      connectionStatuses: Collection<ConnectionEntity.State>,
      mapper: (
    qualified_id: QualifiedIDEntity,
    name: String?,
    handle: String?,
    email: String?,
    phone: String?,
    accent_id: Int,
    team: String?,
    connection_status: ConnectionEntity.State,
    previewAssetId: QualifiedIDEntity?,
    completeAssetId: QualifiedIDEntity?,
    user_availability_status: UserAvailabilityStatusEntity,
    user_type: UserTypeEntity,
    bot_service: BotIdEntity?,
    deleted: Boolean,
    defederated: Boolean,
    expires_at: Instant?,
    incompleteMetadata: Boolean,
    supported_protocols: Set<SupportedProtocolEntity>?,
    active_one_on_one_conversation_id: QualifiedIDEntity?,
    legalHoldStatus: Long,
    SELECTallClients: Long
  ) -> T): Query<T> = SelectByNameOrHandleOrEmailAndConnectionStateQuery(searchQuery,
      connectionStatuses) { cursor ->
    mapper(
      UserAdapter.qualified_idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4),
      UserAdapter.accent_idAdapter.decode(cursor.getLong(5)!!),
      cursor.getString(6),
      UserAdapter.connection_statusAdapter.decode(cursor.getString(7)!!),
      cursor.getString(8)?.let { UserAdapter.preview_asset_idAdapter.decode(it) },
      cursor.getString(9)?.let { UserAdapter.complete_asset_idAdapter.decode(it) },
      UserAdapter.user_availability_statusAdapter.decode(cursor.getString(10)!!),
      UserAdapter.user_typeAdapter.decode(cursor.getString(11)!!),
      cursor.getString(12)?.let { UserAdapter.bot_serviceAdapter.decode(it) },
      cursor.getBoolean(13)!!,
      cursor.getBoolean(14)!!,
      cursor.getLong(15)?.let { UserAdapter.expires_atAdapter.decode(it) },
      cursor.getBoolean(16)!!,
      cursor.getString(17)?.let { UserAdapter.supported_protocolsAdapter.decode(it) },
      cursor.getString(18)?.let { UserAdapter.active_one_on_one_conversation_idAdapter.decode(it) },
      cursor.getLong(19)!!,
      cursor.getLong(20)!!
    )
  }

  /**
   * Returns matching users as UserDetails, leaving out defederated users.
   */
  public fun selectByNameOrHandleOrEmailAndConnectionState(searchQuery: String,
      connectionStatuses: Collection<ConnectionEntity.State>): Query<UserDetails> =
      selectByNameOrHandleOrEmailAndConnectionState(searchQuery, connectionStatuses, ::UserDetails)

  /**
   * Does the same search as selectByNameOrHandleOrEmailAndConnectionState but tests only the
   * handle.
   */
  public fun <T : Any> selectByHandleAndConnectionState(searchQuery: String,
      connectionStatuses: Collection<ConnectionEntity.State>,
      mapper: (
    qualified_id: QualifiedIDEntity,
    name: String?,
    handle: String?,
    email: String?,
    phone: String?,
    accent_id: Int,
    team: String?,
    connection_status: ConnectionEntity.State,
    previewAssetId: QualifiedIDEntity?,
    completeAssetId: QualifiedIDEntity?,
    user_availability_status: UserAvailabilityStatusEntity,
    user_type: UserTypeEntity,
    bot_service: BotIdEntity?,
    deleted: Boolean,
    defederated: Boolean,
    expires_at: Instant?,
    incompleteMetadata: Boolean,
    supported_protocols: Set<SupportedProtocolEntity>?,
    active_one_on_one_conversation_id: QualifiedIDEntity?,
    legalHoldStatus: Long,
    SELECTallClients: Long
  ) -> T): Query<T> = SelectByHandleAndConnectionStateQuery(searchQuery, connectionStatuses) { cursor ->
    mapper(
      UserAdapter.qualified_idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4),
      UserAdapter.accent_idAdapter.decode(cursor.getLong(5)!!),
      cursor.getString(6),
      UserAdapter.connection_statusAdapter.decode(cursor.getString(7)!!),
      cursor.getString(8)?.let { UserAdapter.preview_asset_idAdapter.decode(it) },
      cursor.getString(9)?.let { UserAdapter.complete_asset_idAdapter.decode(it) },
      UserAdapter.user_availability_statusAdapter.decode(cursor.getString(10)!!),
      UserAdapter.user_typeAdapter.decode(cursor.getString(11)!!),
      cursor.getString(12)?.let { UserAdapter.bot_serviceAdapter.decode(it) },
      cursor.getBoolean(13)!!,
      cursor.getBoolean(14)!!,
      cursor.getLong(15)?.let { UserAdapter.expires_atAdapter.decode(it) },
      cursor.getBoolean(16)!!,
      cursor.getString(17)?.let { UserAdapter.supported_protocolsAdapter.decode(it) },
      cursor.getString(18)?.let { UserAdapter.active_one_on_one_conversation_idAdapter.decode(it) },
      cursor.getLong(19)!!,
      cursor.getLong(20)!!
    )
  }

  /**
   * Returns UserDetails whose handle contains searchQuery, limited to the given states and leaving
   * out defederated users.
   */
  public fun selectByHandleAndConnectionState(searchQuery: String,
      connectionStatuses: Collection<ConnectionEntity.State>): Query<UserDetails> =
      selectByHandleAndConnectionState(searchQuery, connectionStatuses, ::UserDetails)

  /**
   * Selects every UserDetails row for one team. A null team selects users with no team, because
   * SelectUsersByTeamQuery switches to IS for null.
   */
  public fun <T : Any> selectUsersByTeam(team: String?,
      mapper: (
    qualified_id: QualifiedIDEntity,
    name: String?,
    handle: String?,
    email: String?,
    phone: String?,
    accent_id: Int,
    team: String?,
    connection_status: ConnectionEntity.State,
    previewAssetId: QualifiedIDEntity?,
    completeAssetId: QualifiedIDEntity?,
    user_availability_status: UserAvailabilityStatusEntity,
    user_type: UserTypeEntity,
    bot_service: BotIdEntity?,
    deleted: Boolean,
    defederated: Boolean,
    expires_at: Instant?,
    incompleteMetadata: Boolean,
    supported_protocols: Set<SupportedProtocolEntity>?,
    active_one_on_one_conversation_id: QualifiedIDEntity?,
    legalHoldStatus: Long,
    SELECTallClients: Long
  ) -> T): Query<T> = SelectUsersByTeamQuery(team) { cursor ->
    mapper(
      UserAdapter.qualified_idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4),
      UserAdapter.accent_idAdapter.decode(cursor.getLong(5)!!),
      cursor.getString(6),
      UserAdapter.connection_statusAdapter.decode(cursor.getString(7)!!),
      cursor.getString(8)?.let { UserAdapter.preview_asset_idAdapter.decode(it) },
      cursor.getString(9)?.let { UserAdapter.complete_asset_idAdapter.decode(it) },
      UserAdapter.user_availability_statusAdapter.decode(cursor.getString(10)!!),
      UserAdapter.user_typeAdapter.decode(cursor.getString(11)!!),
      cursor.getString(12)?.let { UserAdapter.bot_serviceAdapter.decode(it) },
      cursor.getBoolean(13)!!,
      cursor.getBoolean(14)!!,
      cursor.getLong(15)?.let { UserAdapter.expires_atAdapter.decode(it) },
      cursor.getBoolean(16)!!,
      cursor.getString(17)?.let { UserAdapter.supported_protocolsAdapter.decode(it) },
      cursor.getString(18)?.let { UserAdapter.active_one_on_one_conversation_idAdapter.decode(it) },
      cursor.getLong(19)!!,
      cursor.getLong(20)!!
    )
  }

  /**
   * Returns the team's users as UserDetails, defederated and deleted ones included.
   */
  public fun selectUsersByTeam(team: String?): Query<UserDetails> = selectUsersByTeam(team,
      ::UserDetails)

  /**
   * Finds users with an accepted connection who are not defederated and not members of the given
   * conversation, and whose name, handle or email contains searchQuery. The mapping matches
   * selectAllUsers. The query re-runs on User, Client or Member changes, so adding someone to the
   * conversation drops them from an observed result.
   */
  public fun <T : Any> getUsersNotInConversationByNameOrHandleOrEmail(converastion_id:
      QualifiedIDEntity, searchQuery: String, mapper: (
    qualified_id: QualifiedIDEntity,
    name: String?,
    handle: String?,
    email: String?,
    phone: String?,
    accent_id: Int,
    team: String?,
    connection_status: ConnectionEntity.State,
    previewAssetId: QualifiedIDEntity?,
    completeAssetId: QualifiedIDEntity?,
    user_availability_status: UserAvailabilityStatusEntity,
    user_type: UserTypeEntity,
    bot_service: BotIdEntity?,
    deleted: Boolean,
    defederated: Boolean,
    expires_at: Instant?,
    incompleteMetadata: Boolean,
    supported_protocols: Set<SupportedProtocolEntity>?,
    active_one_on_one_conversation_id: QualifiedIDEntity?,
    legalHoldStatus: Long,
    SELECTallClients: Long
  ) -> T): Query<T> = GetUsersNotInConversationByNameOrHandleOrEmailQuery(converastion_id,
      searchQuery) { cursor ->
    mapper(
      UserAdapter.qualified_idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4),
      UserAdapter.accent_idAdapter.decode(cursor.getLong(5)!!),
      cursor.getString(6),
      UserAdapter.connection_statusAdapter.decode(cursor.getString(7)!!),
      cursor.getString(8)?.let { UserAdapter.preview_asset_idAdapter.decode(it) },
      cursor.getString(9)?.let { UserAdapter.complete_asset_idAdapter.decode(it) },
      UserAdapter.user_availability_statusAdapter.decode(cursor.getString(10)!!),
      UserAdapter.user_typeAdapter.decode(cursor.getString(11)!!),
      cursor.getString(12)?.let { UserAdapter.bot_serviceAdapter.decode(it) },
      cursor.getBoolean(13)!!,
      cursor.getBoolean(14)!!,
      cursor.getLong(15)?.let { UserAdapter.expires_atAdapter.decode(it) },
      cursor.getBoolean(16)!!,
      cursor.getString(17)?.let { UserAdapter.supported_protocolsAdapter.decode(it) },
      cursor.getString(18)?.let { UserAdapter.active_one_on_one_conversation_idAdapter.decode(it) },
      cursor.getLong(19)!!,
      cursor.getLong(20)!!
    )
  }

  /**
   * Returns the candidates as UserDetails.
   */
  public fun getUsersNotInConversationByNameOrHandleOrEmail(converastion_id: QualifiedIDEntity,
      searchQuery: String): Query<UserDetails> =
      getUsersNotInConversationByNameOrHandleOrEmail(converastion_id, searchQuery, ::UserDetails)

  /**
   * Does the same search as getUsersNotInConversationByNameOrHandleOrEmail, with the same
   * membership, connection and defederation filters, but tests only the handle.
   */
  public fun <T : Any> getUsersNotInConversationByHandle(converastion_id: QualifiedIDEntity,
      searchQuery: String, mapper: (
    qualified_id: QualifiedIDEntity,
    name: String?,
    handle: String?,
    email: String?,
    phone: String?,
    accent_id: Int,
    team: String?,
    connection_status: ConnectionEntity.State,
    previewAssetId: QualifiedIDEntity?,
    completeAssetId: QualifiedIDEntity?,
    user_availability_status: UserAvailabilityStatusEntity,
    user_type: UserTypeEntity,
    bot_service: BotIdEntity?,
    deleted: Boolean,
    defederated: Boolean,
    expires_at: Instant?,
    incompleteMetadata: Boolean,
    supported_protocols: Set<SupportedProtocolEntity>?,
    active_one_on_one_conversation_id: QualifiedIDEntity?,
    legalHoldStatus: Long,
    SELECTallClients: Long
  ) -> T): Query<T> = GetUsersNotInConversationByHandleQuery(converastion_id, searchQuery) { cursor ->
    mapper(
      UserAdapter.qualified_idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4),
      UserAdapter.accent_idAdapter.decode(cursor.getLong(5)!!),
      cursor.getString(6),
      UserAdapter.connection_statusAdapter.decode(cursor.getString(7)!!),
      cursor.getString(8)?.let { UserAdapter.preview_asset_idAdapter.decode(it) },
      cursor.getString(9)?.let { UserAdapter.complete_asset_idAdapter.decode(it) },
      UserAdapter.user_availability_statusAdapter.decode(cursor.getString(10)!!),
      UserAdapter.user_typeAdapter.decode(cursor.getString(11)!!),
      cursor.getString(12)?.let { UserAdapter.bot_serviceAdapter.decode(it) },
      cursor.getBoolean(13)!!,
      cursor.getBoolean(14)!!,
      cursor.getLong(15)?.let { UserAdapter.expires_atAdapter.decode(it) },
      cursor.getBoolean(16)!!,
      cursor.getString(17)?.let { UserAdapter.supported_protocolsAdapter.decode(it) },
      cursor.getString(18)?.let { UserAdapter.active_one_on_one_conversation_idAdapter.decode(it) },
      cursor.getLong(19)!!,
      cursor.getLong(20)!!
    )
  }

  /**
   * Returns handle matches outside the conversation as UserDetails.
   */
  public fun getUsersNotInConversationByHandle(converastion_id: QualifiedIDEntity,
      searchQuery: String): Query<UserDetails> = getUsersNotInConversationByHandle(converastion_id,
      searchQuery, ::UserDetails)

  /**
   * Lists every accepted, non-defederated user who is not a member of the given conversation, with
   * no text filter. The mapping matches selectAllUsers.
   */
  public fun <T : Any> getUsersNotPartOfTheConversation(converastion_id: QualifiedIDEntity,
      mapper: (
    qualified_id: QualifiedIDEntity,
    name: String?,
    handle: String?,
    email: String?,
    phone: String?,
    accent_id: Int,
    team: String?,
    connection_status: ConnectionEntity.State,
    previewAssetId: QualifiedIDEntity?,
    completeAssetId: QualifiedIDEntity?,
    user_availability_status: UserAvailabilityStatusEntity,
    user_type: UserTypeEntity,
    bot_service: BotIdEntity?,
    deleted: Boolean,
    defederated: Boolean,
    expires_at: Instant?,
    incompleteMetadata: Boolean,
    supported_protocols: Set<SupportedProtocolEntity>?,
    active_one_on_one_conversation_id: QualifiedIDEntity?,
    legalHoldStatus: Long,
    SELECTallClients: Long
  ) -> T): Query<T> = GetUsersNotPartOfTheConversationQuery(converastion_id) { cursor ->
    mapper(
      UserAdapter.qualified_idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4),
      UserAdapter.accent_idAdapter.decode(cursor.getLong(5)!!),
      cursor.getString(6),
      UserAdapter.connection_statusAdapter.decode(cursor.getString(7)!!),
      cursor.getString(8)?.let { UserAdapter.preview_asset_idAdapter.decode(it) },
      cursor.getString(9)?.let { UserAdapter.complete_asset_idAdapter.decode(it) },
      UserAdapter.user_availability_statusAdapter.decode(cursor.getString(10)!!),
      UserAdapter.user_typeAdapter.decode(cursor.getString(11)!!),
      cursor.getString(12)?.let { UserAdapter.bot_serviceAdapter.decode(it) },
      cursor.getBoolean(13)!!,
      cursor.getBoolean(14)!!,
      cursor.getLong(15)?.let { UserAdapter.expires_atAdapter.decode(it) },
      cursor.getBoolean(16)!!,
      cursor.getString(17)?.let { UserAdapter.supported_protocolsAdapter.decode(it) },
      cursor.getString(18)?.let { UserAdapter.active_one_on_one_conversation_idAdapter.decode(it) },
      cursor.getLong(19)!!,
      cursor.getLong(20)!!
    )
  }

  /**
   * Returns those users as UserDetails.
   */
  public fun getUsersNotPartOfTheConversation(converastion_id: QualifiedIDEntity):
      Query<UserDetails> = getUsersNotPartOfTheConversation(converastion_id, ::UserDetails)

  /**
   * Finds users that still lack metadata: rows with incomplete_metadata = 1 that are not marked
   * deleted. Rows created by insertOrIgnoreUserId or insertOrIgnoreUserIdWithEmail start in this
   * state. They leave it once insertUser stores incomplete_metadata = 0 for them. The SQL is
   * fixed, so the plain Query factory is used, with listeners on User and Client.
   */
  public fun <T : Any> selectUsersWithoutMetadata(mapper: (
    qualified_id: QualifiedIDEntity,
    name: String?,
    handle: String?,
    email: String?,
    phone: String?,
    accent_id: Int,
    team: String?,
    connection_status: ConnectionEntity.State,
    previewAssetId: QualifiedIDEntity?,
    completeAssetId: QualifiedIDEntity?,
    user_availability_status: UserAvailabilityStatusEntity,
    user_type: UserTypeEntity,
    bot_service: BotIdEntity?,
    deleted: Boolean,
    defederated: Boolean,
    expires_at: Instant?,
    incompleteMetadata: Boolean,
    supported_protocols: Set<SupportedProtocolEntity>?,
    active_one_on_one_conversation_id: QualifiedIDEntity?,
    legalHoldStatus: Long,
    SELECTallClients: Long
  ) -> T): Query<T> = Query(520387999, arrayOf("User", "Client"), driver, "Users.sq",
      "selectUsersWithoutMetadata",
      """
      |SELECT * FROM UserDetails AS user
      |WHERE deleted = 0 AND incomplete_metadata = 1
      """.trimMargin()) { cursor ->
    mapper(
      UserAdapter.qualified_idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4),
      UserAdapter.accent_idAdapter.decode(cursor.getLong(5)!!),
      cursor.getString(6),
      UserAdapter.connection_statusAdapter.decode(cursor.getString(7)!!),
      cursor.getString(8)?.let { UserAdapter.preview_asset_idAdapter.decode(it) },
      cursor.getString(9)?.let { UserAdapter.complete_asset_idAdapter.decode(it) },
      UserAdapter.user_availability_statusAdapter.decode(cursor.getString(10)!!),
      UserAdapter.user_typeAdapter.decode(cursor.getString(11)!!),
      cursor.getString(12)?.let { UserAdapter.bot_serviceAdapter.decode(it) },
      cursor.getBoolean(13)!!,
      cursor.getBoolean(14)!!,
      cursor.getLong(15)?.let { UserAdapter.expires_atAdapter.decode(it) },
      cursor.getBoolean(16)!!,
      cursor.getString(17)?.let { UserAdapter.supported_protocolsAdapter.decode(it) },
      cursor.getString(18)?.let { UserAdapter.active_one_on_one_conversation_idAdapter.decode(it) },
      cursor.getLong(19)!!,
      cursor.getLong(20)!!
    )
  }

  /**
   * Returns the incomplete users as UserDetails.
   */
  public fun selectUsersWithoutMetadata(): Query<UserDetails> =
      selectUsersWithoutMetadata(::UserDetails)

  /**
   * Returns non-deleted users other than the self user who belong to at least one ONE_ON_ONE
   * conversation. The correlated subquery checks membership for each user, and LIMIT 1 stops at
   * the first match. The self id comes from SelfUser; if that table has no row, the subquery
   * yields NULL, qualified_id != NULL is never true, and the result is empty. Rows come from User,
   * so only 19 columns are mapped.
   */
  public fun <T : Any> selectUsersWithOneOnOne(mapper: (
    qualified_id: QualifiedIDEntity,
    name: String?,
    handle: String?,
    email: String?,
    phone: String?,
    accent_id: Int,
    team: String?,
    connection_status: ConnectionEntity.State,
    previewAssetId: QualifiedIDEntity?,
    completeAssetId: QualifiedIDEntity?,
    user_availability_status: UserAvailabilityStatusEntity,
    user_type: UserTypeEntity,
    bot_service: BotIdEntity?,
    deleted: Boolean,
    defederated: Boolean,
    expires_at: Instant?,
    incompleteMetadata: Boolean,
    supported_protocols: Set<SupportedProtocolEntity>?,
    active_one_on_one_conversation_id: QualifiedIDEntity?
  ) -> T): Query<T> = Query(-1235021921, arrayOf("User", "SelfUser", "Member", "Conversation"),
      driver, "Users.sq", "selectUsersWithOneOnOne",
      """
      |SELECT * FROM User
      |WHERE deleted = 0 AND qualified_id != (SELECT id FROM SelfUser) AND qualified_id IN
      |(
      |	SELECT user FROM Member
      |	JOIN Conversation ON Conversation.qualified_id = Member.conversation
      |	WHERE Conversation.type = 'ONE_ON_ONE' AND Member.user = User.qualified_id
      |	LIMIT 1
      |)
      """.trimMargin()) { cursor ->
    mapper(
      UserAdapter.qualified_idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4),
      UserAdapter.accent_idAdapter.decode(cursor.getLong(5)!!),
      cursor.getString(6),
      UserAdapter.connection_statusAdapter.decode(cursor.getString(7)!!),
      cursor.getString(8)?.let { UserAdapter.preview_asset_idAdapter.decode(it) },
      cursor.getString(9)?.let { UserAdapter.complete_asset_idAdapter.decode(it) },
      UserAdapter.user_availability_statusAdapter.decode(cursor.getString(10)!!),
      UserAdapter.user_typeAdapter.decode(cursor.getString(11)!!),
      cursor.getString(12)?.let { UserAdapter.bot_serviceAdapter.decode(it) },
      cursor.getBoolean(13)!!,
      cursor.getBoolean(14)!!,
      cursor.getLong(15)?.let { UserAdapter.expires_atAdapter.decode(it) },
      cursor.getBoolean(16)!!,
      cursor.getString(17)?.let { UserAdapter.supported_protocolsAdapter.decode(it) },
      cursor.getString(18)?.let { UserAdapter.active_one_on_one_conversation_idAdapter.decode(it) }
    )
  }

  /**
   * Builds each matching row as a User.
   */
  public fun selectUsersWithOneOnOne(): Query<User> = selectUsersWithOneOnOne(::User)

  /**
   * Returns the ids of all users except the self user, deleted ones included. As in
   * selectUsersWithOneOnOne, an empty SelfUser table makes the comparison NULL and the result
   * empty.
   */
  public fun userIdsWithoutSelf(): Query<QualifiedIDEntity> = Query(1109120155, arrayOf("User",
      "SelfUser"), driver, "Users.sq", "userIdsWithoutSelf",
      """SELECT qualified_id FROM User WHERE qualified_id != (SELECT id FROM SelfUser)""") { cursor ->
    UserAdapter.qualified_idAdapter.decode(cursor.getString(0)!!)
  }

  /**
   * Yields one Boolean row from SELECT EXISTS. It is true when at least one of the given ids
   * belongs to a user whose team matches teamId. The SQL and binding order are in
   * IsOneUserATeamMemberQuery.
   */
  public fun isOneUserATeamMember(userIdList: Collection<QualifiedIDEntity>, teamId: String?):
      Query<Boolean> = IsOneUserATeamMemberQuery(userIdList, teamId) { cursor ->
    cursor.getBoolean(0)!!
  }

  /**
   * Returns the ids of GROUP conversations in which userId has a Member row. The ids are decoded
   * with ConversationAdapter because they come from Conversation.qualified_id.
   */
  public fun selectGroupConversationsUserIsMemberOf(userId: QualifiedIDEntity):
      Query<QualifiedIDEntity> = SelectGroupConversationsUserIsMemberOfQuery(userId) { cursor ->
    ConversationAdapter.qualified_idAdapter.decode(cursor.getString(0)!!)
  }

  /**
   * Reads the stored one-on-one conversation id for one user. An unknown user gives no row. A
   * known user without such a conversation gives one row whose value is null, so callers can tell
   * the two cases apart.
   */
  public fun <T : Any> selectOneOnOnConversationId(userId: QualifiedIDEntity,
      mapper: (active_one_on_one_conversation_id: QualifiedIDEntity?) -> T): Query<T> =
      SelectOneOnOnConversationIdQuery(userId) { cursor ->
    mapper(
      cursor.getString(0)?.let { UserAdapter.active_one_on_one_conversation_idAdapter.decode(it) }
    )
  }

  /**
   * Wraps the single nullable column in SelectOneOnOnConversationId.
   */
  public fun selectOneOnOnConversationId(userId: QualifiedIDEntity):
      Query<SelectOneOnOnConversationId> = selectOneOnOnConversationId(userId,
      ::SelectOneOnOnConversationId)

  /**
   * Returns the name and handle of one user, each possibly null. An unknown id gives no row.
   */
  public fun <T : Any> selectNamesAndHandle(userId: QualifiedIDEntity,
      mapper: (name: String?, handle: String?) -> T): Query<T> = SelectNamesAndHandleQuery(userId) {
      cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1)
    )
  }

  /**
   * Wraps the pair in SelectNamesAndHandle.
   */
  public fun selectNamesAndHandle(userId: QualifiedIDEntity): Query<SelectNamesAndHandle> =
      selectNamesAndHandle(userId, ::SelectNamesAndHandle)

  /**
   * Looks up the display name of the sender of one message, identified by message id and
   * conversation id together. SelectNameByMessageIdQuery describes the cases that return nothing.
   */
  public fun <T : Any> selectNameByMessageId(
    messageId: String,
    conversationId: QualifiedIDEntity,
    mapper: (name: String?) -> T
  ): Query<T> = SelectNameByMessageIdQuery(messageId, conversationId) { cursor ->
    mapper(
      cursor.getString(0)
    )
  }

  /**
   * Wraps the single name column in SelectNameByMessageId.
   */
  public fun selectNameByMessageId(messageId: String, conversationId: QualifiedIDEntity):
      Query<SelectNameByMessageId> = selectNameByMessageId(messageId, conversationId,
      ::SelectNameByMessageId)

  /**
   * Counts users with an ACCEPTED connection, leaving out self_user_id, which the caller supplies
   * rather than it being read from SelfUser. COUNT always returns exactly one row, so the !! reads
   * a value even when nothing matches, and the result is then 0.
   */
  public fun countContacts(self_user_id: QualifiedIDEntity): Query<Long> =
      CountContactsQuery(self_user_id) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Counts users whose team equals team_id; a null team_id counts users without a team. Like
   * countContacts, it always yields exactly one row.
   */
  public fun countTeamMembersFromTeam(team_id: String?): Query<Long> =
      CountTeamMembersFromTeamQuery(team_id) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Deletes the user row for the given id. An id with no row changes nothing but still triggers
   * the notification below.
   */
  public fun deleteUser(qualified_id: QualifiedIDEntity) {
    driver.execute(1134180778, """DELETE FROM User WHERE qualified_id = ?""", 1) {
      bindString(0, UserAdapter.qualified_idAdapter.encode(qualified_id))
    }
    // notifyQueries tells every query listening on the emitted table names to re-run. Queries over
    // UserDetails listen on both User and Client, so each write to User emits both names. The call
    // runs whether or not any row actually changed.
    notifyQueries(1134180778) { emit ->
      emit("User")
      emit("Client")
    }
  }

  /**
   * Inserts a complete user or, when qualified_id already exists, overwrites it with the given
   * values. On conflict, connection_status and active_one_on_one_conversation_id keep their stored
   * values because the update does not set them; they are written only for a new row. defederated
   * is reset to 0 on conflict. The WHERE guard uses IS NOT so that two NULLs count as equal, and
   * it skips the update when nothing differs, which leaves selectChanges at 0.
   * user_availability_status is never written here.
   */
  public fun insertUser(
    qualified_id: QualifiedIDEntity,
    name: String?,
    handle: String?,
    email: String?,
    phone: String?,
    accent_id: Int,
    team: String?,
    connection_status: ConnectionEntity.State,
    preview_asset_id: QualifiedIDEntity?,
    complete_asset_id: QualifiedIDEntity?,
    user_type: UserTypeEntity,
    bot_service: BotIdEntity?,
    deleted: Boolean,
    incomplete_metadata: Boolean,
    expires_at: Instant?,
    supported_protocols: Set<SupportedProtocolEntity>?,
    active_one_on_one_conversation_id: QualifiedIDEntity?,
  ) {
    // The 17 placeholders are bound below at indices 0 to 16, in the column order of the INSERT
    // list. Adding a column means changing the list, the VALUES placeholders, the count argument
    // and the bind indices together.
    driver.execute(335757240, """
        |INSERT INTO User(qualified_id, name, handle, email, phone, accent_id, team, connection_status, preview_asset_id, complete_asset_id, user_type, bot_service, deleted, incomplete_metadata, expires_at, supported_protocols, active_one_on_one_conversation_id)
        |VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        |ON CONFLICT(qualified_id) DO UPDATE SET
        |    name = excluded.name,
        |    handle = excluded.handle,
        |    email = excluded.email,
        |    phone = excluded.phone,
        |    accent_id = excluded.accent_id,
        |    team = excluded.team,
        |    preview_asset_id = excluded.preview_asset_id,
        |    complete_asset_id = excluded.complete_asset_id,
        |    user_type = excluded.user_type,
        |    bot_service = excluded.bot_service,
        |    deleted = excluded.deleted,
        |    incomplete_metadata = excluded.incomplete_metadata,
        |    expires_at = excluded.expires_at,
        |    defederated = 0,
        |    supported_protocols = excluded.supported_protocols
        |WHERE -- execute the update only if any of the fields changed
        |    User.name IS NOT excluded.name
        |    OR User.handle IS NOT excluded.handle
        |    OR User.email IS NOT excluded.email
        |    OR User.phone IS NOT excluded.phone
        |    OR User.accent_id IS NOT excluded.accent_id
        |    OR User.team IS NOT excluded.team
        |    OR User.preview_asset_id IS NOT excluded.preview_asset_id
        |    OR User.complete_asset_id IS NOT excluded.complete_asset_id
        |    OR User.user_type IS NOT excluded.user_type
        |    OR User.bot_service IS NOT excluded.bot_service
        |    OR User.deleted IS NOT excluded.deleted
        |    OR User.incomplete_metadata IS NOT excluded.incomplete_metadata
        |    OR User.expires_at IS NOT excluded.expires_at
        |    OR User.defederated IS NOT 0
        |    OR User.supported_protocols IS NOT excluded.supported_protocols
        """.trimMargin(), 17) {
      bindString(0, UserAdapter.qualified_idAdapter.encode(qualified_id))
      bindString(1, name)
      bindString(2, handle)
      bindString(3, email)
      bindString(4, phone)
      // accent_id is encoded by its adapter and widened to Long for the integer column. The
      // mappers decode it back to Int at index 5.
      bindLong(5, UserAdapter.accent_idAdapter.encode(accent_id).toLong())
      bindString(6, team)
      bindString(7, UserAdapter.connection_statusAdapter.encode(connection_status))
      // Nullable values are encoded only when present; otherwise null is bound as SQL NULL, so the
      // adapters never receive null.
      bindString(8,
          if (preview_asset_id != null) UserAdapter.preview_asset_idAdapter.encode(preview_asset_id) else null)
      bindString(9,
          if (complete_asset_id != null) UserAdapter.complete_asset_idAdapter.encode(complete_asset_id) else null)
      bindString(10, UserAdapter.user_typeAdapter.encode(user_type))
      bindString(11,
          if (bot_service != null) UserAdapter.bot_serviceAdapter.encode(bot_service) else null)
      // The two flags are bound as booleans, and the read side gets them back with getBoolean.
      bindBoolean(12, deleted)
      bindBoolean(13, incomplete_metadata)
      // expires_at is stored as a number through its adapter, matching the getLong read at index
      // 15 in the UserDetails mappers.
      bindLong(14, if (expires_at != null) UserAdapter.expires_atAdapter.encode(expires_at) else null)
      bindString(15,
          if (supported_protocols != null) UserAdapter.supported_protocolsAdapter.encode(supported_protocols)
          else null)
      // This value reaches the row only when the row is newly inserted, since the ON CONFLICT
      // branch does not set active_one_on_one_conversation_id.
      bindString(16,
          if (active_one_on_one_conversation_id != null)
          UserAdapter.active_one_on_one_conversation_idAdapter.encode(active_one_on_one_conversation_id)
          else null)
    }
    // Notifies User and Client even when the WHERE guard left the row unchanged.
    notifyQueries(335757240) { emit ->
      emit("User")
      emit("Client")
    }
  }

  /**
   * Inserts a user only if no row with this qualified_id exists; an existing row is left
   * untouched, including its incomplete_metadata. This call therefore does not complete a
   * placeholder made by insertOrIgnoreUserId. It takes no active_one_on_one_conversation_id and
   * binds 16 values.
   */
  public fun insertOrIgnoreUser(
    qualified_id: QualifiedIDEntity,
    name: String?,
    handle: String?,
    email: String?,
    phone: String?,
    accent_id: Int,
    team: String?,
    connection_status: ConnectionEntity.State,
    preview_asset_id: QualifiedIDEntity?,
    complete_asset_id: QualifiedIDEntity?,
    user_type: UserTypeEntity,
    bot_service: BotIdEntity?,
    deleted: Boolean,
    incomplete_metadata: Boolean,
    expires_at: Instant?,
    supported_protocols: Set<SupportedProtocolEntity>?,
  ) {
    // The 16 values are bound at indices 0 to 15 in the column order of the INSERT list, the same
    // layout as insertUser minus the last column.
    driver.execute(1246848493, """
        |INSERT OR IGNORE INTO User(qualified_id, name, handle, email, phone, accent_id, team, connection_status, preview_asset_id, complete_asset_id, user_type, bot_service, deleted, incomplete_metadata, expires_at, supported_protocols)
        |VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 16) {
      bindString(0, UserAdapter.qualified_idAdapter.encode(qualified_id))
      bindString(1, name)
      bindString(2, handle)
      bindString(3, email)
      bindString(4, phone)
      bindLong(5, UserAdapter.accent_idAdapter.encode(accent_id).toLong())
      bindString(6, team)
      bindString(7, UserAdapter.connection_statusAdapter.encode(connection_status))
      bindString(8,
          if (preview_asset_id != null) UserAdapter.preview_asset_idAdapter.encode(preview_asset_id) else null)
      bindString(9,
          if (complete_asset_id != null) UserAdapter.complete_asset_idAdapter.encode(complete_asset_id) else null)
      bindString(10, UserAdapter.user_typeAdapter.encode(user_type))
      bindString(11,
          if (bot_service != null) UserAdapter.bot_serviceAdapter.encode(bot_service) else null)
      bindBoolean(12, deleted)
      bindBoolean(13, incomplete_metadata)
      bindLong(14, if (expires_at != null) UserAdapter.expires_atAdapter.encode(expires_at) else null)
      bindString(15,
          if (supported_protocols != null) UserAdapter.supported_protocolsAdapter.encode(supported_protocols)
          else null)
    }
    notifyQueries(1246848493) { emit ->
      emit("User")
      emit("Client")
    }
  }

  /**
   * Changes selected profile fields of one user. Every value goes through coalesce, so passing
   * null keeps the stored value, and no field can be cleared here; single-field writes such as
   * updateUserSupportedProtocols do clear on null. If no row has this qualified_id, nothing is
   * updated and no error is raised.
   */
  public fun updateUser(
    name: String?,
    handle: String?,
    email: String?,
    accent_id: Long?,
    preview_asset_id: QualifiedIDEntity?,
    complete_asset_id: QualifiedIDEntity?,
    supported_protocols: Set<SupportedProtocolEntity>?,
    qualified_id: QualifiedIDEntity,
  ) {
    // With OR FAIL, a constraint violation ends the statement with an error;
    // updatePartialUserInformation runs the same SET list with the default conflict handling. The
    // asset ids and supported_protocols are each assigned twice. SQLite applies only the rightmost
    // assignment of a repeated column, so the effect is coalesce(new, old), the same as for name.
    driver.execute(-926339640, """
        |UPDATE OR FAIL User
        |SET
        |name = coalesce(?, name),
        |handle = coalesce(?, handle),
        |email = coalesce(?, email),
        |accent_id = coalesce(?, accent_id),
        |preview_asset_id = ?, preview_asset_id = coalesce(?, preview_asset_id),
        |complete_asset_id = ?, complete_asset_id = coalesce(?, complete_asset_id),
        |supported_protocols = ?, supported_protocols = coalesce(?, supported_protocols)
        |WHERE qualified_id = ?
        """.trimMargin(), 11) {
      // Each encoded value is computed once and bound to both of its placeholders, so the two
      // assignments of a column always see the same value.
      val encodedPreviewAssetId = preview_asset_id?.let { UserAdapter.preview_asset_idAdapter.encode(it) }
      val encodedCompleteAssetId = complete_asset_id?.let { UserAdapter.complete_asset_idAdapter.encode(it) }
      val encodedSupportedProtocols = supported_protocols?.let { UserAdapter.supported_protocolsAdapter.encode(it) }
      bindString(0, name)
      bindString(1, handle)
      bindString(2, email)
      bindLong(3, accent_id)
      bindString(4, encodedPreviewAssetId)
      bindString(5, encodedPreviewAssetId)
      bindString(6, encodedCompleteAssetId)
      bindString(7, encodedCompleteAssetId)
      bindString(8, encodedSupportedProtocols)
      bindString(9, encodedSupportedProtocols)
      // The id is the last placeholder, at index 10, after the ten SET values.
      bindString(10, UserAdapter.qualified_idAdapter.encode(qualified_id))
    }
    notifyQueries(-926339640) { emit ->
      emit("User")
      emit("Client")
    }
  }

  /**
   * Applies the same partial update as updateUser, where null means keep the stored value; only
   * the conflict handling differs.
   */
  public fun updatePartialUserInformation(
    name: String?,
    handle: String?,
    email: String?,
    accent_id: Long?,
    preview_asset_id: QualifiedIDEntity?,
    complete_asset_id: QualifiedIDEntity?,
    supported_protocols: Set<SupportedProtocolEntity>?,
    qualified_id: QualifiedIDEntity,
  ) {
    // Without OR FAIL, a constraint violation falls back to SQLite's default ABORT, which undoes
    // this statement's changes before reporting the error.
    driver.execute(164146525, """
        |UPDATE User
        |SET
        |name = coalesce(?, name),
        |handle = coalesce(?, handle),
        |email = coalesce(?, email),
        |accent_id = coalesce(?, accent_id),
        |preview_asset_id = ?, preview_asset_id = coalesce(?, preview_asset_id),
        |complete_asset_id = ?, complete_asset_id = coalesce(?, complete_asset_id),
        |supported_protocols = ?, supported_protocols = coalesce(?, supported_protocols)
        |WHERE qualified_id = ?
        """.trimMargin(), 11) {
      // Each encoded value is shared by its two placeholders, as in updateUser.
      val encodedPreviewAssetId = preview_asset_id?.let { UserAdapter.preview_asset_idAdapter.encode(it) }
      val encodedCompleteAssetId = complete_asset_id?.let { UserAdapter.complete_asset_idAdapter.encode(it) }
      val encodedSupportedProtocols = supported_protocols?.let { UserAdapter.supported_protocolsAdapter.encode(it) }
      bindString(0, name)
      bindString(1, handle)
      bindString(2, email)
      bindLong(3, accent_id)
      bindString(4, encodedPreviewAssetId)
      bindString(5, encodedPreviewAssetId)
      bindString(6, encodedCompleteAssetId)
      bindString(7, encodedCompleteAssetId)
      bindString(8, encodedSupportedProtocols)
      bindString(9, encodedSupportedProtocols)
      bindString(10, UserAdapter.qualified_idAdapter.encode(qualified_id))
    }
    notifyQueries(164146525) { emit ->
      emit("User")
      emit("Client")
    }
  }

  /**
   * Creates a user row holding only the id, connection status and user type. On conflict it
   * changes just those two fields, leaving name, assets and every other column as stored.
   */
  public fun upsertTeamMemberUserType(
    qualified_id: QualifiedIDEntity,
    connection_status: ConnectionEntity.State,
    user_type: UserTypeEntity,
  ) {
    // Three placeholders, bound at indices 0 to 2 in the order of the INSERT list.
    driver.execute(-2119613377, """
        |INSERT INTO User(qualified_id, connection_status, user_type)
        |VALUES(?, ?, ?)
        |ON CONFLICT(qualified_id) DO UPDATE SET
        |connection_status = excluded.connection_status,
        |user_type = excluded.user_type
        """.trimMargin(), 3) {
      bindString(0, UserAdapter.qualified_idAdapter.encode(qualified_id))
      bindString(1, UserAdapter.connection_statusAdapter.encode(connection_status))
      bindString(2, UserAdapter.user_typeAdapter.encode(user_type))
    }
    notifyQueries(-2119613377) { emit ->
      emit("User")
      emit("Client")
    }
  }

  /**
   * Marks a user as deleted and creates a minimal row with deleted = 1 when the id is unknown, so
   * the flag exists even for an id that had no row. On conflict it also clears both asset ids and
   * sets the user type, while name, handle and the other fields stay. Deleted users are then left
   * out of selectUsersWithoutMetadata and selectUsersWithOneOnOne.
   */
  public fun markUserAsDeleted(qualified_id: QualifiedIDEntity, user_type: UserTypeEntity) {
    driver.execute(1634948635, """
        |INSERT INTO User(qualified_id, user_type, deleted)
        |VALUES (?, ?, 1)
        |ON CONFLICT (qualified_id) DO UPDATE SET
        |preview_asset_id = NULL,
        |complete_asset_id = NULL,
        | user_type = excluded.user_type,
        |  deleted = 1
        """.trimMargin(), 2) {
      // The id goes to index 0 and the encoded user type to index 1. deleted is the literal 1 in
      // the SQL, so it is not bound.
      bindString(0, UserAdapter.qualified_idAdapter.encode(qualified_id))
      bindString(1, UserAdapter.user_typeAdapter.encode(user_type))
    }
    notifyQueries(1634948635) { emit ->
      emit("User")
      emit("Client")
    }
  }

  /**
   * Removes the user from every GROUP conversation while keeping their membership in conversations
   * of other types. The subquery collects the group conversations that contain the user, and the
   * outer condition limits deletion to the user's own Member rows, so other members stay. Only
   * Member is notified, so queries listening only on User or Client are not re-run. The
   * not-in-conversation searches and selectGroupConversationsUserIsMemberOf are re-run.
   */
  public fun deleteUserFromGroupConversations(qualified_id: QualifiedIDEntity) {
    driver.execute(-1854563419, """
        |DELETE FROM Member
        |WHERE conversation IN (
        |    SELECT conversation FROM Member
        |    JOIN Conversation ON Conversation.qualified_id = Member.conversation
        |    WHERE Member.user = ? AND Conversation.type = 'GROUP'
        |) AND Member.user = ?
        """.trimMargin(), 2) {
      // The id is encoded with MemberAdapter.userAdapter because it is compared with Member.user.
      // The one encoded value fills both placeholders.
      val __adapter0 = MemberAdapter.userAdapter::encode
      val __processed0 = __adapter0(qualified_id)
      bindString(0, __processed0)
      bindString(1, __processed0)
    }
    notifyQueries(-1854563419) { emit ->
      emit("Member")
    }
  }

  /**
   * Marks a user as defederated by clearing team and both asset ids and setting defederated = 1,
   * which hides the user from every query that filters on defederated = 0. An unknown id changes
   * nothing. A later insertUser for the same id resets defederated to 0 and refills team and
   * assets only from the values it is given.
   */
  public fun markUserAsDefederated(qualified_id: QualifiedIDEntity) {
    driver.execute(1716102053, """
        |UPDATE User
        |SET team = NULL , preview_asset_id = NULL, complete_asset_id = NULL, defederated = 1
        |WHERE qualified_id = ?
        """.trimMargin(), 1) {
      bindString(0, UserAdapter.qualified_idAdapter.encode(qualified_id))
    }
    notifyQueries(1716102053) { emit ->
      emit("User")
      emit("Client")
    }
  }

  /**
   * Creates a placeholder row holding only the id, with incomplete_metadata = 1, or does nothing
   * if the id exists. An already complete user is therefore never marked incomplete again.
   * selectUsersWithoutMetadata returns such rows until insertUser completes them.
   */
  public fun insertOrIgnoreUserId(qualified_id: QualifiedIDEntity) {
    driver.execute(-74471448, """
        |INSERT OR IGNORE INTO User(qualified_id, incomplete_metadata)
        |VALUES(?, 1)
        """.trimMargin(), 1) {
      bindString(0, UserAdapter.qualified_idAdapter.encode(qualified_id))
    }
    notifyQueries(-74471448) { emit ->
      emit("User")
      emit("Client")
    }
  }

  /**
   * Works like insertOrIgnoreUserId but also stores email on a new row. An existing row keeps its
   * email even when a different one is passed.
   */
  public fun insertOrIgnoreUserIdWithEmail(qualified_id: QualifiedIDEntity, email: String?) {
    driver.execute(-1928195218, """
        |INSERT OR IGNORE INTO User(qualified_id, email, incomplete_metadata)
        |VALUES(?, ?, 1)
        """.trimMargin(), 2) {
      bindString(0, UserAdapter.qualified_idAdapter.encode(qualified_id))
      bindString(1, email)
    }
    notifyQueries(-1928195218) { emit ->
      emit("User")
      emit("Client")
    }
  }

  /**
   * Sets the connection status, creating a row with only the id and status when the user is
   * unknown; on conflict no other column changes. Together with upsertTeamMemberUserType, it is
   * one of the two writes here that change connection_status on an existing row, since insertUser
   * leaves that column alone on conflict.
   */
  public fun upsertUserConnectionStatus(qualified_id: QualifiedIDEntity,
      connection_status: ConnectionEntity.State) {
    driver.execute(-1780895810, """
        |INSERT INTO User(qualified_id, connection_status)
        |VALUES(?, ?)
        |ON CONFLICT(qualified_id) DO UPDATE SET
        |connection_status = excluded.connection_status
        """.trimMargin(), 2) {
      bindString(0, UserAdapter.qualified_idAdapter.encode(qualified_id))
      bindString(1, UserAdapter.connection_statusAdapter.encode(connection_status))
    }
    notifyQueries(-1780895810) { emit ->
      emit("User")
      emit("Client")
    }
  }

  /**
   * Overwrites the handle of one user. Null clears it, and an unknown id changes nothing.
   */
  public fun updateUserhandle(handle: String?, qualified_id: QualifiedIDEntity) {
    driver.execute(-783014416,
        """UPDATE User SET handle = ? WHERE qualified_id = ?""", 2) {
      bindString(0, handle)
      bindString(1, UserAdapter.qualified_idAdapter.encode(qualified_id))
    }
    notifyQueries(-783014416) { emit ->
      emit("User")
      emit("Client")
    }
  }

  /**
   * Replaces both asset ids on every row whose complete_asset_id matches complete_asset_id_, not
   * on one user picked by id, so several rows can change at once. A null complete_asset_id_
   * switches the comparison to IS and matches every row without a complete asset. The new
   * complete_asset_id and preview_asset_id are written as given, and null clears them.
   */
  public fun updateUserAsset(
    complete_asset_id: QualifiedIDEntity?,
    preview_asset_id: QualifiedIDEntity?,
    complete_asset_id_: QualifiedIDEntity?,
  ) {
    // The statement text depends on complete_asset_id_, so no identifier is passed and the driver
    // does not cache the statement under one.
    driver.execute(null, """
        |UPDATE User SET complete_asset_id = ?, preview_asset_id = ? WHERE complete_asset_id ${ if (complete_asset_id_ == null) "IS" else "=" } ?
        """.trimMargin(), 3) {
      bindString(0, complete_asset_id?.let { UserAdapter.complete_asset_idAdapter.encode(it) })
      bindString(1, preview_asset_id?.let { UserAdapter.preview_asset_idAdapter.encode(it) })
      // Example: complete_asset_id_ = X gives WHERE complete_asset_id = ? with X encoded at index
      // 2; null gives WHERE complete_asset_id IS ? with NULL bound.
      bindString(2, complete_asset_id_?.let { UserAdapter.complete_asset_idAdapter.encode(it) })
    }
    notifyQueries(1878927880) { emit ->
      emit("User")
      emit("Client")
    }
  }

  /**
   * Sets the availability status of one user. This is the only write here that sets
   * user_availability_status.
   */
  public fun updateUserAvailabilityStatus(user_availability_status: UserAvailabilityStatusEntity,
      qualified_id: QualifiedIDEntity) {
    driver.execute(-963761899,
        """UPDATE User SET user_availability_status = ? WHERE qualified_id = ?""", 2) {
      bindString(0,
          UserAdapter.user_availability_statusAdapter.encode(user_availability_status))
      bindString(1, UserAdapter.qualified_idAdapter.encode(qualified_id))
    }
    notifyQueries(-963761899) { emit ->
      emit("User")
      emit("Client")
    }
  }

  /**
   * Overwrites the display name. Null clears it, unlike updateUser, where null keeps it.
   */
  public fun updateUserDisplayName(name: String?, qualified_id: QualifiedIDEntity) {
    driver.execute(369582981,
        """UPDATE User SET name = ? WHERE qualified_id = ?""", 2) {
      bindString(0, name)
      bindString(1, UserAdapter.qualified_idAdapter.encode(qualified_id))
    }
    notifyQueries(369582981) { emit ->
      emit("User")
      emit("Client")
    }
  }

  /**
   * Replaces supported_protocols. Null is bound as NULL and clears the column, whereas updateUser
   * keeps the stored set on null.
   */
  public fun updateUserSupportedProtocols(
    supported_protocols: Set<SupportedProtocolEntity>?,
    qualified_id: QualifiedIDEntity,
  ) {
    driver.execute(-499582027,
        """UPDATE User SET supported_protocols = ? WHERE qualified_id = ?""", 2) {
      bindString(0, supported_protocols?.let { UserAdapter.supported_protocolsAdapter.encode(it) })
      bindString(1, UserAdapter.qualified_idAdapter.encode(qualified_id))
    }
    notifyQueries(-499582027) { emit ->
      emit("User")
      emit("Client")
    }
  }

  /**
   * Unconditionally sets or clears the stored one-on-one conversation id.
   * setOneOnOneConversationIdIfNotSet, by contrast, only fills an empty value.
   */
  public fun updateOneOnOnConversationId(active_one_on_one_conversation_id: QualifiedIDEntity?,
      qualified_id: QualifiedIDEntity) {
    driver.execute(-1996070555,
        """UPDATE User SET active_one_on_one_conversation_id = ? WHERE qualified_id = ?""", 2) {
      bindString(0, active_one_on_one_conversation_id?.let {
        UserAdapter.active_one_on_one_conversation_idAdapter.encode(it)
      })
      bindString(1, UserAdapter.qualified_idAdapter.encode(qualified_id))
    }
    notifyQueries(-1996070555) { emit ->
      emit("User")
      emit("Client")
    }
  }

  /**
   * Writes the one-on-one conversation id only while the stored value is NULL, so the first value
   * written stays until updateOneOnOnConversationId replaces it. Passing null leaves the data as
   * it was, since it would set NULL over NULL.
   */
  public fun setOneOnOneConversationIdIfNotSet(active_one_on_one_conversation_id:
      QualifiedIDEntity?, qualified_id: QualifiedIDEntity) {
    driver.execute(-1052278087,
        """UPDATE User SET active_one_on_one_conversation_id = ? WHERE qualified_id = ? AND active_one_on_one_conversation_id IS NULL""",
        2) {
      bindString(0, active_one_on_one_conversation_id?.let {
        UserAdapter.active_one_on_one_conversation_idAdapter.encode(it)
      })
      bindString(1, UserAdapter.qualified_idAdapter.encode(qualified_id))
    }
    notifyQueries(-1052278087) { emit ->
      emit("User")
      emit("Client")
    }
  }

  /**
   * Overwrites the team of one user. Null removes the user from any team, after which
   * selectUsersByTeam(null) and countTeamMembersFromTeam(null) include them.
   */
  public fun updateTeamId(team: String?, qualified_id: QualifiedIDEntity) {
    driver.execute(-1195843819, """UPDATE User SET team = ? WHERE qualified_id = ?""", 2) {
      bindString(0, team)
      bindString(1, UserAdapter.qualified_idAdapter.encode(qualified_id))
    }
    notifyQueries(-1195843819) { emit ->
      emit("User")
      emit("Client")
    }
  }

  /**
   * Backs selectAllUsersWithConnectionStatus. As an inner class it uses the outer driver and
   * adapters. It keeps the argument so that every execution binds it again, and it registers
   * listeners on the tables its SQL reads. The classes below follow the same pattern.
   */
  internal inner class SelectAllUsersWithConnectionStatusQuery<out T : Any>(
    public val connection_status: ConnectionEntity.State,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Registers the listener under both table names. removeListener has to use the same names so
     * that the listener is fully detached.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("User", "Client", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("User", "Client", listener = listener)
    }

    /**
     * The SQL is fixed and has one placeholder, so it passes a constant identifier under which the
     * driver can cache the prepared statement.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1142596211,
        """SELECT * FROM UserDetails WHERE connection_status = ? AND defederated = 0""", mapper, 1) {
      bindString(0, UserAdapter.connection_statusAdapter.encode(connection_status))
    }

    /**
     * Identifies the query as file name plus label, the same pair that the fixed-SQL queries pass
     * to the Query factory.
     */
    override fun toString(): String = "Users.sq:selectAllUsersWithConnectionStatus"
  }

  /**
   * Backs selectByQualifiedId. It listens only on User, which is the only table it reads.
   */
  internal inner class SelectByQualifiedIdQuery<out T : Any>(
    public val qualified_id: Collection<QualifiedIDEntity>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("User", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("User", listener = listener)
    }

    /**
     * createArguments puts one placeholder in the IN list for each id, so the SQL text varies with
     * the collection size and no identifier is passed. Example: three ids give three placeholders,
     * bound at indices 0, 1 and 2 in the collection's iteration order, and the count argument is
     * 3.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """SELECT * FROM User WHERE qualified_id IN ${ createArguments(count = qualified_id.size) }""", mapper, qualified_id.size) {
      qualified_id.forEachIndexed { index, id ->
        bindString(index, UserAdapter.qualified_idAdapter.encode(id))
      }
    }

    override fun toString(): String = "Users.sq:selectByQualifiedId"
  }

  /**
   * Backs selectDetailsByQualifiedId. It binds like SelectByQualifiedIdQuery but reads
   * UserDetails, so it also listens on Client.
   */
  internal inner class SelectDetailsByQualifiedIdQuery<out T : Any>(
    public val qualified_id: Collection<QualifiedIDEntity>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("User", "Client", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("User", "Client", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """SELECT * FROM UserDetails WHERE qualified_id IN ${ createArguments(count = qualified_id.size) }""", mapper, qualified_id.size) {
      qualified_id.forEachIndexed { index, id ->
        bindString(index, UserAdapter.qualified_idAdapter.encode(id))
      }
    }

    override fun toString(): String = "Users.sq:selectDetailsByQualifiedId"
  }

  /**
   * Backs selectMinimizedByQualifiedId. Its explicit column list sets the indices the mapper
   * reads.
   */
  internal inner class SelectMinimizedByQualifiedIdQuery<out T : Any>(
    public val qualified_id: Collection<QualifiedIDEntity>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("User", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("User", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """SELECT qualified_id, name, complete_asset_id, user_type, accent_id FROM User WHERE qualified_id IN ${ createArguments(count = qualified_id.size) }""", mapper, qualified_id.size) {
      qualified_id.forEachIndexed { index, id ->
        bindString(index, UserAdapter.qualified_idAdapter.encode(id))
      }
    }

    override fun toString(): String = "Users.sq:selectMinimizedByQualifiedId"
  }

  /**
   * Backs selectWithTeamByQualifiedId and, being private, is reached only through it. It also
   * listens on Team because Team columns are part of each row.
   */
  private inner class SelectWithTeamByQualifiedIdQuery<out T : Any>(
    public val qualified_id: Collection<QualifiedIDEntity>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("User", "Client", "Team", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("User", "Client", "Team", listener = listener)
    }

    /**
     * The ids are bound at indices 0 to n-1 as in SelectByQualifiedIdQuery. The WHERE clause names
     * UserDetails.qualified_id, so the filter applies to the user side of the join.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """SELECT * FROM UserDetails LEFT JOIN Team ON UserDetails.team == Team.id WHERE UserDetails.qualified_id IN ${ createArguments(count = qualified_id.size) }""", mapper, qualified_id.size) {
      qualified_id.forEachIndexed { index, id ->
        bindString(index, UserAdapter.qualified_idAdapter.encode(id))
      }
    }

    override fun toString(): String = "Users.sq:selectWithTeamByQualifiedId"
  }

  /**
   * Backs selectByNameOrHandleOrEmailAndConnectionState.
   */
  internal inner class SelectByNameOrHandleOrEmailAndConnectionStateQuery<out T : Any>(
    public val searchQuery: String,
    public val connectionStatuses: Collection<ConnectionEntity.State>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("User", "Client", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("User", "Client", listener = listener)
    }

    /**
     * name, handle and email are each matched with LIKE '%query%', a substring test that SQLite
     * runs case-insensitively for ASCII letters. A NULL column never matches, and an empty
     * searchQuery matches every non-null value. A % or _ inside searchQuery acts as a wildcard.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """
    |SELECT * FROM UserDetails
    |WHERE (name LIKE ('%' || ? || '%')
    |OR  handle LIKE  ('%' || ? || '%')
    |OR  email LIKE  ('%' || ? || '%'))
    |AND connection_status IN ${ createArguments(count = connectionStatuses.size) }
    |AND defederated = 0
    """.trimMargin(), mapper, 3 + connectionStatuses.size) {
      // The same search text is bound three times, once for each LIKE.
      bindString(0, searchQuery)
      bindString(1, searchQuery)
      bindString(2, searchQuery)
      // The status placeholders follow the three search bindings. Example: two statuses bind at
      // indices 3 and 4, and the count passed to the driver is 3 + 2 = 5.
      connectionStatuses.forEachIndexed { index, status ->
        bindString(index + 3, UserAdapter.connection_statusAdapter.encode(status))
      }
    }

    override fun toString(): String = "Users.sq:selectByNameOrHandleOrEmailAndConnectionState"
  }

  /**
   * Backs selectByHandleAndConnectionState.
   */
  internal inner class SelectByHandleAndConnectionStateQuery<out T : Any>(
    public val searchQuery: String,
    public val connectionStatuses: Collection<ConnectionEntity.State>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("User", "Client", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("User", "Client", listener = listener)
    }

    /**
     * There is one LIKE, on handle, so the statuses start at index 1. With two statuses they bind
     * at 1 and 2, and the count is 3.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """
    |SELECT * FROM UserDetails
    |WHERE handle LIKE ('%' || ? || '%')
    |AND connection_status IN ${ createArguments(count = connectionStatuses.size) }
    |AND defederated = 0
    """.trimMargin(), mapper, 1 + connectionStatuses.size) {
      bindString(0, searchQuery)
      connectionStatuses.forEachIndexed { index, status ->
        bindString(index + 1, UserAdapter.connection_statusAdapter.encode(status))
      }
    }

    override fun toString(): String = "Users.sq:selectByHandleAndConnectionState"
  }

  /**
   * Backs selectUsersByTeam. It is private, so it is reached only through that method.
   */
  private inner class SelectUsersByTeamQuery<out T : Any>(
    public val team: String?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("User", "Client", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("User", "Client", listener = listener)
    }

    /**
     * A null team switches = to IS, because team = NULL is never true in SQL, while team IS NULL
     * matches rows without a team. Example: team "t1" gives WHERE team = ? with "t1" bound; null
     * gives WHERE team IS ? with NULL bound. Because the text varies, no identifier is passed.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """SELECT * FROM UserDetails WHERE team ${ if (team == null) "IS" else "=" } ?""", mapper, 1) {
      bindString(0, team)
    }

    override fun toString(): String = "Users.sq:selectUsersByTeam"
  }

  /**
   * Backs getUsersNotInConversationByNameOrHandleOrEmail.
   */
  internal inner class GetUsersNotInConversationByNameOrHandleOrEmailQuery<out T : Any>(
    public val converastion_id: QualifiedIDEntity,
    public val searchQuery: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("User", "Client", "Member", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("User", "Client", "Member", listener = listener)
    }

    /**
     * NOT EXISTS drops users that have a Member row for this conversation; the correlation
     * compares member.user with the outer row's qualified_id. Only rows whose stored connection
     * status text is exactly 'ACCEPTED' qualify. The three LIKE tests behave as in
     * SelectByNameOrHandleOrEmailAndConnectionStateQuery.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1975012233, """
    |SELECT * FROM UserDetails AS user
    |WHERE NOT EXISTS (SELECT user FROM Member AS member WHERE member.conversation == ? AND user.qualified_id == member.user)
    |AND  (name LIKE ('%' || ? || '%')
    |OR  handle LIKE  ('%' || ? || '%')
    |OR  email LIKE  ('%' || ? || '%'))
    |AND connection_status = 'ACCEPTED'
    |AND defederated = 0
    """.trimMargin(), mapper, 4) {
      // The conversation id is encoded with MemberAdapter.conversationAdapter because it is
      // compared with Member.conversation. The search text then fills indices 1 to 3.
      bindString(0, MemberAdapter.conversationAdapter.encode(converastion_id))
      bindString(1, searchQuery)
      bindString(2, searchQuery)
      bindString(3, searchQuery)
    }

    override fun toString(): String = "Users.sq:getUsersNotInConversationByNameOrHandleOrEmail"
  }

  /**
   * Backs getUsersNotInConversationByHandle.
   */
  internal inner class GetUsersNotInConversationByHandleQuery<out T : Any>(
    public val converastion_id: QualifiedIDEntity,
    public val searchQuery: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("User", "Client", "Member", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("User", "Client", "Member", listener = listener)
    }

    /**
     * Uses the same membership, 'ACCEPTED' and defederation filters, with a single LIKE on handle
     * whose text is bound at index 1.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1100177868, """
    |SELECT * FROM UserDetails AS user
    |WHERE NOT EXISTS (SELECT user FROM Member AS member WHERE member.conversation == ? AND user.qualified_id == member.user)
    |AND handle LIKE ('%' || ? || '%')
    |AND connection_status = 'ACCEPTED'
    |AND defederated = 0
    """.trimMargin(), mapper, 2) {
      bindString(0, MemberAdapter.conversationAdapter.encode(converastion_id))
      bindString(1, searchQuery)
    }

    override fun toString(): String = "Users.sq:getUsersNotInConversationByHandle"
  }

  /**
   * Backs getUsersNotPartOfTheConversation.
   */
  internal inner class GetUsersNotPartOfTheConversationQuery<out T : Any>(
    public val converastion_id: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("User", "Client", "Member", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("User", "Client", "Member", listener = listener)
    }

    /**
     * Applies the same NOT EXISTS membership test with no text filter, so only the conversation id
     * is bound, at index 0.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-232471299, """
    |SELECT * FROM UserDetails AS user
    | WHERE NOT EXISTS (SELECT user FROM Member AS member WHERE member.conversation == ? AND user.qualified_id == member.user)
    | AND connection_status = 'ACCEPTED'
    | AND defederated = 0
    """.trimMargin(), mapper, 1) {
      bindString(0, MemberAdapter.conversationAdapter.encode(converastion_id))
    }

    override fun toString(): String = "Users.sq:getUsersNotPartOfTheConversation"
  }

  /**
   * Backs isOneUserATeamMember.
   */
  internal inner class IsOneUserATeamMemberQuery<out T : Any>(
    public val userIdList: Collection<QualifiedIDEntity>,
    public val teamId: String?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("User", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("User", listener = listener)
    }

    /**
     * The ids fill placeholders 0 to n-1, and teamId takes the one after them. A null teamId
     * switches to IS, so users without a team count as matching. EXISTS makes the result a single
     * row of 0 or 1, which the mapper reads as a Boolean.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """
          |SELECT EXISTS (
          |    SELECT 1 FROM User
          |    WHERE qualified_id IN ${ createArguments(count = userIdList.size) } AND team ${ if (teamId == null) "IS" else "=" } ?
          |)
          """.trimMargin(), mapper, 1 + userIdList.size) {
      userIdList.forEachIndexed { index, userId ->
        bindString(index, UserAdapter.qualified_idAdapter.encode(userId))
      }
      // Example: with two ids, the ids bind at 0 and 1 and teamId at 2, and the count passed is 1
      // + 2 = 3.
      bindString(userIdList.size, teamId)
    }

    override fun toString(): String = "Users.sq:isOneUserATeamMember"
  }

  /**
   * Backs selectGroupConversationsUserIsMemberOf. It reads no User columns, so it listens on
   * Conversation and Member only.
   */
  internal inner class SelectGroupConversationsUserIsMemberOfQuery<out T : Any>(
    public val userId: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("Conversation", "Member", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("Conversation", "Member", listener = listener)
    }

    /**
     * Returns one conversation id for each matching Member row. Only conversations whose stored
     * type text is exactly 'GROUP' are included.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-641706329, """
    |SELECT c.qualified_id
    |FROM Conversation c
    |INNER JOIN Member m ON c.qualified_id = m.conversation
    |WHERE m.user = ?
    |  AND c.type = 'GROUP'
    """.trimMargin(), mapper, 1) {
      bindString(0, MemberAdapter.userAdapter.encode(userId))
    }

    override fun toString(): String = "Users.sq:selectGroupConversationsUserIsMemberOf"
  }

  /**
   * Backs countContacts.
   */
  internal inner class CountContactsQuery<out T : Any>(
    public val self_user_id: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("User", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("User", listener = listener)
    }

    /**
     * The caller's self id is bound as a parameter and excluded from the count.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1255662482, """SELECT COUNT() FROM User WHERE User.connection_status = 'ACCEPTED' AND User.qualified_id != ?""", mapper, 1) {
      bindString(0, UserAdapter.qualified_idAdapter.encode(self_user_id))
    }

    override fun toString(): String = "Users.sq:countContacts"
  }

  /**
   * Backs selectOneOnOnConversationId.
   */
  internal inner class SelectOneOnOnConversationIdQuery<out T : Any>(
    public val userId: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("User", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("User", listener = listener)
    }

    /**
     * qualified_id is unique in User, so this yields zero rows or one.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(136385298, """SELECT active_one_on_one_conversation_id FROM User WHERE qualified_id = ?""", mapper, 1) {
      bindString(0, UserAdapter.qualified_idAdapter.encode(userId))
    }

    override fun toString(): String = "Users.sq:selectOneOnOnConversationId"
  }

  /**
   * Backs selectNamesAndHandle and, like the previous class, yields at most one row.
   */
  internal inner class SelectNamesAndHandleQuery<out T : Any>(
    public val userId: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("User", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("User", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1651793625, """SELECT name, handle FROM User WHERE qualified_id = ?""", mapper, 1) {
      bindString(0, UserAdapter.qualified_idAdapter.encode(userId))
    }

    override fun toString(): String = "Users.sq:selectNamesAndHandle"
  }

  /**
   * Backs selectNameByMessageId. It also listens on Message, so an observed result updates when
   * the message row is written or changed.
   */
  internal inner class SelectNameByMessageIdQuery<out T : Any>(
    public val messageId: String,
    public val conversationId: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("User", "Message", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("User", "Message", listener = listener)
    }

    /**
     * The scalar subquery picks the sender of the message with this id in this conversation. If no
     * such message exists it yields NULL, qualified_id = NULL is never true, and the query returns
     * no row. The result is also empty when the sender has no User row. The conversation id is
     * encoded with MessageAdapter because it is compared with Message.conversation_id.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1341073072, """
    |SELECT name FROM User
    |WHERE qualified_id = (SELECT Message.sender_user_id FROM Message WHERE Message.id = ? AND Message.conversation_id = ?)
    """.trimMargin(), mapper, 2) {
      bindString(0, messageId)
      bindString(1, MessageAdapter.conversation_idAdapter.encode(conversationId))
    }

    override fun toString(): String = "Users.sq:selectNameByMessageId"
  }

  /**
   * Backs countTeamMembersFromTeam.
   */
  internal inner class CountTeamMembersFromTeamQuery<out T : Any>(
    public val team_id: String?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("User", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("User", listener = listener)
    }

    /**
     * Uses the same IS switch for a null team_id as SelectUsersByTeamQuery. COUNT() with no
     * argument counts matching rows, deleted users included.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """SELECT COUNT() FROM User WHERE User.team ${ if (team_id == null) "IS" else "=" } ?""", mapper, 1) {
      bindString(0, team_id)
    }

    override fun toString(): String = "Users.sq:countTeamMembersFromTeam"
  }
}
