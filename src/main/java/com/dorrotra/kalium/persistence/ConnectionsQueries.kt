/*
 * Reads and writes rows of the Connection table through a SQLDelight driver, optionally joined
 * with the User table on the connection's qualified_to. Column values are converted between their
 * stored String or Long form and domain types by the two adapter objects given at construction.
 * Each read method comes as a pair: a generic variant that hands the decoded columns to a caller's
 * mapper, and a convenience variant that builds the matching row class from them. Each write calls
 * driver.execute and then notifyQueries for the Connection table, so live Query objects listening
 * on that table re-run.
 */
package com.dorrotra.kalium.persistence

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

/**
 * The Connection adapter decodes and encodes the first eight columns, and the User adapter decodes
 * the joined User columns; the driver is passed on to TransacterImpl, which owns notifyQueries and
 * transactions.
 */
public class ConnectionsQueries(
  driver: SqlDriver,
  private val ConnectionAdapter: Connection.Adapter,
  private val UserAdapter: User.Adapter,
) : TransacterImpl(driver) {
  /**
   * Selects every Connection row with no filter or ordering, so the result order is whatever
   * SQLite returns. Columns are read by position 0 to 7, so the mapper's parameter order must
   * match the table's column order behind SELECT *. Each `!!` throws if that column is NULL, while
   * should_notify alone may be null. The query is registered on the Connection table only, so User
   * changes do not refresh it.
   */
  public fun <T : Any> getConnections(mapper: (
    from_id: String,
    conversation_id: String,
    qualified_conversation: QualifiedIDEntity,
    to_id: String,
    last_update_date: Instant,
    qualified_to: QualifiedIDEntity,
    status: ConnectionEntity.State,
    should_notify: Boolean?,
  ) -> T): Query<T> = Query(-286174400, arrayOf("Connection"), driver, "Connections.sq",
      "getConnections", "SELECT * FROM Connection") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      ConnectionAdapter.qualified_conversationAdapter.decode(cursor.getString(2)!!),
      cursor.getString(3)!!,
      ConnectionAdapter.last_update_dateAdapter.decode(cursor.getLong(4)!!),
      ConnectionAdapter.qualified_toAdapter.decode(cursor.getString(5)!!),
      ConnectionAdapter.statusAdapter.decode(cursor.getString(6)!!),
      cursor.getBoolean(7)
    )
  }

  /**
   * Builds a Connection per row by passing the eight decoded values straight through in column
   * order.
   */
  public fun getConnections(): Query<Connection> = getConnections { from_id, conversation_id, qualified_conversation, to_id, last_update_date, qualified_to, status, should_notify ->
    Connection(
      from_id,
      conversation_id,
      qualified_conversation,
      to_id,
      last_update_date,
      qualified_to,
      status,
      should_notify
    )
  }


  /**
   * Returns connection rows whose stored status text is SENT, PENDING or IGNORED, so the filter
   * only matches if statusAdapter encodes those states to exactly these strings. Because the join
   * is a LEFT JOIN, a connection with no matching User row still appears, with every User column
   * from index 8 to 26 NULL. That is why those columns are decoded through `?.let` and passed as
   * nullables, while the Connection columns 0 to 6 keep `!!`. Listeners are registered on both
   * tables, so a change to either re-runs the query.
   */
  public fun <T : Any> selectConnectionRequests(mapper: (
    from_id: String,
    conversation_id: String,
    qualified_conversation: QualifiedIDEntity,
    to_id: String,
    last_update_date: Instant,
    qualified_to: QualifiedIDEntity,
    status: ConnectionEntity.State,
    should_notify: Boolean?,
    qualified_id: QualifiedIDEntity?,
    id: String?,
    name: String?,
    team: String?,
    email: String?,
    accent_id: Int?,
    handle: String?,
    connection_status: ConnectionEntity.State?,
    preview_asset_id: QualifiedIDEntity?,
    complete_asset_id: QualifiedIDEntity?,
    user_availability_status: UserAvailabilityStatusEntity?,
    user_type: UserTypeEntity?,
    bot_service: BotIdEntity?,
    is_proteus_verified: Boolean?,
    deleted: Boolean?,
    expires_at: Instant?,
    defederated: Boolean?,
    supported_protocols: Set<SupportedProtocolEntity>?,
    active_one_on_one_conversation_id: QualifiedIDEntity?,
  ) -> T): Query<T> = Query(1090169023, arrayOf("Connection", "User"), driver, "Connections.sq",
      "selectConnectionRequests",
      "SELECT * FROM Connection LEFT JOIN User ON Connection.qualified_to == User.qualified_id WHERE status = 'SENT' OR status = 'PENDING' OR status = 'IGNORED'") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      ConnectionAdapter.qualified_conversationAdapter.decode(cursor.getString(2)!!),
      cursor.getString(3)!!,
      ConnectionAdapter.last_update_dateAdapter.decode(cursor.getLong(4)!!),
      ConnectionAdapter.qualified_toAdapter.decode(cursor.getString(5)!!),
      ConnectionAdapter.statusAdapter.decode(cursor.getString(6)!!),
      cursor.getBoolean(7),
      cursor.getString(8)?.let { UserAdapter.qualified_idAdapter.decode(it) },
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getLong(13)?.let { UserAdapter.accent_idAdapter.decode(it).toInt() },
      cursor.getString(14),
      cursor.getString(15)?.let { UserAdapter.connection_statusAdapter.decode(it) },
      cursor.getString(16)?.let { UserAdapter.preview_asset_idAdapter.decode(it) },
      cursor.getString(17)?.let { UserAdapter.complete_asset_idAdapter.decode(it) },
      cursor.getString(18)?.let { UserAdapter.user_availability_statusAdapter.decode(it) },
      cursor.getString(19)?.let { UserAdapter.user_typeAdapter.decode(it) },
      cursor.getString(20)?.let { UserAdapter.bot_serviceAdapter.decode(it) },
      cursor.getBoolean(21),
      cursor.getBoolean(22),
      cursor.getLong(23)?.let { UserAdapter.expires_atAdapter.decode(it) },
      cursor.getBoolean(24),
      cursor.getString(25)?.let { UserAdapter.supported_protocolsAdapter.decode(it) },
      cursor.getString(26)?.let { UserAdapter.active_one_on_one_conversation_idAdapter.decode(it) }
    )
  }

  /**
   * Copies all 27 values, 8 from Connection and 19 from User, into SelectConnectionRequests in
   * column order. Any null User field means either no joined user or a NULL column on that user.
   */
  public fun selectConnectionRequests(): Query<SelectConnectionRequests> = selectConnectionRequests { from_id, conversation_id, qualified_conversation, to_id, last_update_date, qualified_to, status, should_notify, qualified_id, id, name, team, email, accent_id, handle, connection_status, preview_asset_id, complete_asset_id, user_availability_status, user_type, bot_service, is_proteus_verified, deleted, expires_at, defederated, supported_protocols, active_one_on_one_conversation_id ->
    SelectConnectionRequests(
      from_id,
      conversation_id,
      qualified_conversation,
      to_id,
      last_update_date,
      qualified_to,
      status,
      should_notify,
      qualified_id,
      id,
      name,
      team,
      email,
      accent_id,
      handle,
      connection_status,
      preview_asset_id,
      complete_asset_id,
      user_availability_status,
      user_type,
      bot_service,
      is_proteus_verified,
      deleted,
      expires_at,
      defederated,
      supported_protocols,
      active_one_on_one_conversation_id
    )
  }

  /**
   * Returns only PENDING connections whose should_notify equals 1. In SQL a NULL should_notify
   * never equals 1, so rows with a null flag are left out as well as rows set to 0. Decoding
   * matches selectConnectionRequests column for column. setAllConnectionsAsNotified clears exactly
   * this set, after which the query returns nothing until new rows are flagged.
   */
  public fun <T : Any> selectConnectionsForNotification(mapper: (
    from_id: String,
    conversation_id: String,
    qualified_conversation: QualifiedIDEntity,
    to_id: String,
    last_update_date: Instant,
    qualified_to: QualifiedIDEntity,
    status: ConnectionEntity.State,
    should_notify: Boolean?,
    qualified_id: QualifiedIDEntity?,
    id: String?,
    name: String?,
    team: String?,
    email: String?,
    accent_id: Int?,
    handle: String?,
    connection_status: ConnectionEntity.State?,
    preview_asset_id: QualifiedIDEntity?,
    complete_asset_id: QualifiedIDEntity?,
    user_availability_status: UserAvailabilityStatusEntity?,
    user_type: UserTypeEntity?,
    bot_service: BotIdEntity?,
    is_proteus_verified: Boolean?,
    deleted: Boolean?,
    expires_at: Instant?,
    defederated: Boolean?,
    supported_protocols: Set<SupportedProtocolEntity>?,
    active_one_on_one_conversation_id: QualifiedIDEntity?,
  ) -> T): Query<T> = Query(-951664324, arrayOf("Connection", "User"), driver, "Connections.sq",
      "selectConnectionsForNotification",
      "SELECT * FROM Connection LEFT JOIN User ON Connection.qualified_to == User.qualified_id WHERE status = 'PENDING' AND should_notify = 1") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      ConnectionAdapter.qualified_conversationAdapter.decode(cursor.getString(2)!!),
      cursor.getString(3)!!,
      ConnectionAdapter.last_update_dateAdapter.decode(cursor.getLong(4)!!),
      ConnectionAdapter.qualified_toAdapter.decode(cursor.getString(5)!!),
      ConnectionAdapter.statusAdapter.decode(cursor.getString(6)!!),
      cursor.getBoolean(7),
      cursor.getString(8)?.let { UserAdapter.qualified_idAdapter.decode(it) },
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getLong(13)?.let { UserAdapter.accent_idAdapter.decode(it).toInt() },
      cursor.getString(14),
      cursor.getString(15)?.let { UserAdapter.connection_statusAdapter.decode(it) },
      cursor.getString(16)?.let { UserAdapter.preview_asset_idAdapter.decode(it) },
      cursor.getString(17)?.let { UserAdapter.complete_asset_idAdapter.decode(it) },
      cursor.getString(18)?.let { UserAdapter.user_availability_statusAdapter.decode(it) },
      cursor.getString(19)?.let { UserAdapter.user_typeAdapter.decode(it) },
      cursor.getString(20)?.let { UserAdapter.bot_serviceAdapter.decode(it) },
      cursor.getBoolean(21),
      cursor.getBoolean(22),
      cursor.getLong(23)?.let { UserAdapter.expires_atAdapter.decode(it) },
      cursor.getBoolean(24),
      cursor.getString(25)?.let { UserAdapter.supported_protocolsAdapter.decode(it) },
      cursor.getString(26)?.let { UserAdapter.active_one_on_one_conversation_idAdapter.decode(it) }
    )
  }

  /**
   * Builds SelectConnectionsForNotification from the same 27 columns in the same order as the
   * other joined queries.
   */
  public fun selectConnectionsForNotification(): Query<SelectConnectionsForNotification> = selectConnectionsForNotification { from_id, conversation_id, qualified_conversation, to_id, last_update_date, qualified_to, status, should_notify, qualified_id, id, name, team, email, accent_id, handle, connection_status, preview_asset_id, complete_asset_id, user_availability_status, user_type, bot_service, is_proteus_verified, deleted, expires_at, defederated, supported_protocols, active_one_on_one_conversation_id ->
    SelectConnectionsForNotification(
      from_id,
      conversation_id,
      qualified_conversation,
      to_id,
      last_update_date,
      qualified_to,
      status,
      should_notify,
      qualified_id,
      id,
      name,
      team,
      email,
      accent_id,
      handle,
      connection_status,
      preview_asset_id,
      complete_asset_id,
      user_availability_status,
      user_type,
      bot_service,
      is_proteus_verified,
      deleted,
      expires_at,
      defederated,
      supported_protocols,
      active_one_on_one_conversation_id
    )
  }

  /**
   * Unlike the parameterless selects, this wraps the private SelectConnectionQuery, which binds
   * qualified_conversation each time it executes. Since insertConnection upserts on
   * qualified_conversation, at most one row is expected per key. Row decoding is identical to
   * getConnections.
   */
  public fun <T : Any> selectConnection(qualified_conversation: QualifiedIDEntity, mapper: (
    from_id: String,
    conversation_id: String,
    qualified_conversation: QualifiedIDEntity,
    to_id: String,
    last_update_date: Instant,
    qualified_to: QualifiedIDEntity,
    status: ConnectionEntity.State,
    should_notify: Boolean?,
  ) -> T): Query<T> = SelectConnectionQuery(qualified_conversation) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      ConnectionAdapter.qualified_conversationAdapter.decode(cursor.getString(2)!!),
      cursor.getString(3)!!,
      ConnectionAdapter.last_update_dateAdapter.decode(cursor.getLong(4)!!),
      ConnectionAdapter.qualified_toAdapter.decode(cursor.getString(5)!!),
      ConnectionAdapter.statusAdapter.decode(cursor.getString(6)!!),
      cursor.getBoolean(7)
    )
  }

  /**
   * The trailing underscore in qualified_conversation_ keeps the lambda parameter from shadowing
   * the method's argument of the same name. Either value is the same for a matched row.
   */
  public fun selectConnection(qualified_conversation: QualifiedIDEntity): Query<Connection> =
      selectConnection(qualified_conversation) { from_id, conversation_id, qualified_conversation_,
      to_id, last_update_date, qualified_to, status, should_notify ->
    Connection(
      from_id,
      conversation_id,
      qualified_conversation_,
      to_id,
      last_update_date,
      qualified_to,
      status,
      should_notify
    )
  }


  /**
   * Returns every Connection row whose qualified_to equals user_id, joined with that user's row,
   * whatever its status. The binding is done in SelectConnectionRequestByUserQuery. Missing User
   * data shows up as null fields, exactly as in selectConnectionRequests.
   */
  public fun <T : Any> selectConnectionRequestByUser(user_id: QualifiedIDEntity, mapper: (
    from_id: String,
    conversation_id: String,
    qualified_conversation: QualifiedIDEntity,
    to_id: String,
    last_update_date: Instant,
    qualified_to: QualifiedIDEntity,
    status: ConnectionEntity.State,
    should_notify: Boolean?,
    qualified_id: QualifiedIDEntity?,
    id: String?,
    name: String?,
    team: String?,
    email: String?,
    accent_id: Int?,
    handle: String?,
    connection_status: ConnectionEntity.State?,
    preview_asset_id: QualifiedIDEntity?,
    complete_asset_id: QualifiedIDEntity?,
    user_availability_status: UserAvailabilityStatusEntity?,
    user_type: UserTypeEntity?,
    bot_service: BotIdEntity?,
    is_proteus_verified: Boolean?,
    deleted: Boolean?,
    expires_at: Instant?,
    defederated: Boolean?,
    supported_protocols: Set<SupportedProtocolEntity>?,
    active_one_on_one_conversation_id: QualifiedIDEntity?,
  ) -> T): Query<T> = SelectConnectionRequestByUserQuery(user_id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      ConnectionAdapter.qualified_conversationAdapter.decode(cursor.getString(2)!!),
      cursor.getString(3)!!,
      ConnectionAdapter.last_update_dateAdapter.decode(cursor.getLong(4)!!),
      ConnectionAdapter.qualified_toAdapter.decode(cursor.getString(5)!!),
      ConnectionAdapter.statusAdapter.decode(cursor.getString(6)!!),
      cursor.getBoolean(7),
      cursor.getString(8)?.let { UserAdapter.qualified_idAdapter.decode(it) },
      cursor.getString(9),
      cursor.getString(10),
      cursor.getString(11),
      cursor.getString(12),
      cursor.getLong(13)?.let { UserAdapter.accent_idAdapter.decode(it).toInt() },
      cursor.getString(14),
      cursor.getString(15)?.let { UserAdapter.connection_statusAdapter.decode(it) },
      cursor.getString(16)?.let { UserAdapter.preview_asset_idAdapter.decode(it) },
      cursor.getString(17)?.let { UserAdapter.complete_asset_idAdapter.decode(it) },
      cursor.getString(18)?.let { UserAdapter.user_availability_statusAdapter.decode(it) },
      cursor.getString(19)?.let { UserAdapter.user_typeAdapter.decode(it) },
      cursor.getString(20)?.let { UserAdapter.bot_serviceAdapter.decode(it) },
      cursor.getBoolean(21),
      cursor.getBoolean(22),
      cursor.getLong(23)?.let { UserAdapter.expires_atAdapter.decode(it) },
      cursor.getBoolean(24),
      cursor.getString(25)?.let { UserAdapter.supported_protocolsAdapter.decode(it) },
      cursor.getString(26)?.let { UserAdapter.active_one_on_one_conversation_idAdapter.decode(it) }
    )
  }

  /**
   * Packs the 27 joined columns into SelectConnectionRequestByUser in column order.
   */
  public fun selectConnectionRequestByUser(user_id: QualifiedIDEntity): Query<SelectConnectionRequestByUser>
      = selectConnectionRequestByUser(user_id) { from_id, conversation_id, qualified_conversation,
      to_id, last_update_date, qualified_to, status, should_notify, qualified_id,
      id, name, team, email, accent_id, handle, connection_status, preview_asset_id,
      complete_asset_id, user_availability_status, user_type, bot_service, is_proteus_verified,
      deleted, expires_at, defederated, supported_protocols, active_one_on_one_conversation_id ->
    SelectConnectionRequestByUser(
      from_id,
      conversation_id,
      qualified_conversation,
      to_id,
      last_update_date,
      qualified_to,
      status,
      should_notify,
      qualified_id,
      id,
      name,
      team,
      email,
      accent_id,
      handle,
      connection_status,
      preview_asset_id,
      complete_asset_id,
      user_availability_status,
      user_type,
      bot_service,
      is_proteus_verified,
      deleted,
      expires_at,
      defederated,
      supported_protocols,
      active_one_on_one_conversation_id
    )
  }

  /**
   * Removes the row keyed by its encoded qualified_conversation. If nothing matches, the delete
   * affects no rows, but listeners are still notified.
   */
  public fun deleteConnection(qualified_conversation: QualifiedIDEntity) {
    // The key is encoded with the same adapter used when inserting, so the stored and bound
    // strings compare equal.
    driver.execute(-801214006, """DELETE FROM Connection WHERE qualified_conversation = ?""", 1) {
          bindString(0, ConnectionAdapter.qualified_conversationAdapter.encode(qualified_conversation))
        }
    // Runs after the statement so listeners on Connection, including the joined queries that also
    // watch User, re-query and see the delete.
    notifyQueries(-801214006) { emit ->
      emit("Connection")
    }
  }

  /**
   * Upserts one connection keyed by qualified_conversation. should_notify is absent from both the
   * column list and the UPDATE SET clause. A new row therefore takes the column's default, and an
   * existing row keeps its current flag; only updateNotificationFlag and
   * setAllConnectionsAsNotified change it.
   */
  public fun insertConnection(
    from_id: String,
    conversation_id: String,
    qualified_conversation: QualifiedIDEntity,
    to_id: String,
    last_update_date: Instant,
    qualified_to: QualifiedIDEntity,
    status: ConnectionEntity.State,
  ) {
    // On a conflict, every inserted column except the key itself is overwritten from excluded. For
    // example, re-inserting an existing conversation with status PENDING replaces its old status
    // and last_update_date in place rather than adding a second row.
    driver.execute(937571672,
        """
    |INSERT INTO Connection(from_id, conversation_id, qualified_conversation, to_id, last_update_date, qualified_to, status)
    |VALUES(?, ?, ?, ?, ?, ?, ?)
    |ON CONFLICT(qualified_conversation) DO UPDATE SET
    |from_id = excluded.from_id,
    |conversation_id = excluded.conversation_id,
    |to_id = excluded.to_id,
    |last_update_date = excluded.last_update_date,
    |qualified_to = excluded.qualified_to,
    |status = excluded.status
    """.trimMargin(), 7) {
          // Bind indexes are zero-based and follow the column list order. The count of 7 passed to
          // execute must equal the number of placeholders.
          bindString(0, from_id)
          bindString(1, conversation_id)
          // Both qualified IDs and the status are stored as text through the Connection adapters,
          // so reads must decode with the same adapters.
          bindString(2, ConnectionAdapter.qualified_conversationAdapter.encode(qualified_conversation))
          bindString(3, to_id)
          // The Instant is stored as a Long via last_update_dateAdapter and read back with getLong
          // in every select.
          bindLong(4, ConnectionAdapter.last_update_dateAdapter.encode(last_update_date))
          bindString(5, ConnectionAdapter.qualified_toAdapter.encode(qualified_to))
          bindString(6, ConnectionAdapter.statusAdapter.encode(status))
        }
    // Notifies only the Connection table, which still reaches the joined queries because they also
    // listen on Connection.
    notifyQueries(937571672) { emit ->
      emit("Connection")
    }
  }

  /**
   * Matches on the plain to_id string rather than the encoded qualified_to, so every row with that
   * to_id is updated. That can be several rows, or none.
   */
  public fun updateConnectionLastUpdated(last_update_date: Instant, to_id: String) {
    driver.execute(1344016573,
        """UPDATE Connection SET last_update_date = ? WHERE to_id = ?""", 2) {
          bindLong(0, ConnectionAdapter.last_update_dateAdapter.encode(last_update_date))
          bindString(1, to_id)
        }
    notifyQueries(1344016573) { emit ->
      emit("Connection")
    }
  }

  /**
   * Sets the flag on every connection whose qualified_to matches. Passing null stores SQL NULL,
   * which keeps the row out of selectConnectionsForNotification just as false does.
   */
  public fun updateNotificationFlag(should_notify: Boolean?, qualified_to: QualifiedIDEntity) {
    driver.execute(1304320001,
        """UPDATE Connection SET should_notify = ? WHERE qualified_to = ?""", 2) {
          // bindBoolean takes a nullable value, so the null case needs no separate branch.
          bindBoolean(0, should_notify)
          bindString(1, ConnectionAdapter.qualified_toAdapter.encode(qualified_to))
        }
    notifyQueries(1304320001) { emit ->
      emit("Connection")
    }
  }

  /**
   * Rewrites the conversation id and qualified_conversation for all rows pointing at qualified_to.
   * The new qualified_conversation becomes the key later used by selectConnection,
   * deleteConnection and the upsert conflict check.
   */
  public fun updateConnectionConversation(
    conversation_id: String,
    qualified_conversation: QualifiedIDEntity,
    qualified_to: QualifiedIDEntity,
  ) {
    // If the new qualified_conversation already belongs to another row, the statement can fail on
    // the conflict target's uniqueness rather than merge the rows.
    driver.execute(-147149813,
        """UPDATE Connection SET conversation_id = ?, qualified_conversation = ? WHERE qualified_to = ?""",
        3) {
          bindString(0, conversation_id)
          bindString(1, ConnectionAdapter.qualified_conversationAdapter.encode(qualified_conversation))
          bindString(2, ConnectionAdapter.qualified_toAdapter.encode(qualified_to))
        }
    notifyQueries(-147149813) { emit ->
      emit("Connection")
    }
  }

  /**
   * Marks every pending, still-flagged connection as notified in one statement. It matches the
   * exact filter of selectConnectionsForNotification, so call it after those rows have been
   * handled.
   */
  public fun setAllConnectionsAsNotified() {
    // trimMargin strips the leading '|' on the second line. The parameter count is 0 and no binder
    // is passed, since the SQL has no placeholders.
    driver.execute(147589375,
        """UPDATE Connection SET should_notify = 0
    |WHERE status = 'PENDING' AND should_notify = 1""".trimMargin(), 0)
    notifyQueries(147589375) { emit ->
      emit("Connection")
    }
  }

  /**
   * Parameterized query that re-binds qualified_conversation every time it runs, so a re-run
   * triggered by a listener uses the same key.
   */
  private inner class SelectConnectionQuery<out T : Any>(
    public val qualified_conversation: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Registers only on Connection, matching the single table this SQL reads.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("Connection", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Connection", listener = listener)
    }

    /**
     * The caller's cursor mapper is forwarded unchanged; the driver handles iteration and builds
     * the QueryResult.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1046802395,
        """SELECT * FROM Connection WHERE qualified_conversation = ?""", mapper, 1) {
      bindString(0, ConnectionAdapter.qualified_conversationAdapter.encode(qualified_conversation))
    }

    override fun toString(): String = "Connections.sq:selectConnection"
  }

  /**
   * Parameterized joined query for one user. user_id is kept as a field so every re-execution
   * binds the same value.
   */
  private inner class SelectConnectionRequestByUserQuery<out T : Any>(
    public val user_id: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      // Listens on both tables because the join reads User columns, so editing that user's profile
      // also refreshes the result.
      driver.addListener("Connection", "User", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Connection", "User", listener = listener)
    }

    /**
     * The WHERE clause filters on Connection.qualified_to, which is the same value the join
     * matches against User.qualified_id.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-225444842,
        "SELECT * FROM Connection LEFT JOIN User ON Connection.qualified_to == User.qualified_id WHERE Connection.qualified_to = ?",
        mapper, 1) {
      // user_id is encoded with the Connection table's qualified_toAdapter, since it is compared
      // with that stored column.
      bindString(0, ConnectionAdapter.qualified_toAdapter.encode(user_id))
    }

    /**
     * This label is what appears when the query object is printed or logged.
     */
    override fun toString(): String = "Connections.sq:selectConnectionRequestByUser"
  }
}
