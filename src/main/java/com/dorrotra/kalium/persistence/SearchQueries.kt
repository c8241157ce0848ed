/*
 * Runs read-only user searches over the User table. Each search returns only accepted connections
 * that are not deleted and are not the self user, and some searches also match a substring of name
 * or handle or leave out the members of one conversation. Every search has a generic form that
 * takes a seven-argument mapper and an overload that builds its own row class, and both decode the
 * same seven cursor columns through the adapters in UserAdapter. The parameterized searches are
 * inner Query subclasses that bind their arguments only when executed and register listeners on
 * the tables their SQL reads. Nothing touches the database until a caller executes or observes the
 * returned Query.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.UserTypeEntity

/**
 * MemberAdapter is used only to encode conversation ids for binding, and UserAdapter decodes the
 * id, asset, type and status columns of each row.
 */
public class SearchQueries(
  driver: SqlDriver,
  internal val MemberAdapter: Member.Adapter,
  internal val UserAdapter: User.Adapter,
) : TransacterImpl(driver) {
  /**
   * Needs no parameters, so it uses the Query factory with the table names User and SelfUser
   * instead of an inner class. The WHERE clause compares against the first SelfUser id, and if
   * SelfUser is empty that subquery yields NULL, so the != test is never true and no rows come
   * back.
   */
  public fun <T : Any> selectAllConnectedUsers(mapper: (
    qualified_id: QualifiedIDEntity,
    name: String?,
    complete_asset_id: QualifiedIDEntity?,
    preview_asset_id: QualifiedIDEntity?,
    user_type: UserTypeEntity,
    connection_status: ConnectionEntity.State,
    handle: String?,
  ) -> T): Query<T> = Query(467978668, arrayOf("User", "SelfUser"), driver, "Search.sq",
      "selectAllConnectedUsers",
      """
      |SELECT qualified_id, name, complete_asset_id, preview_asset_id, user_type, connection_status, handle
      |    FROM User
      |    WHERE connection_status = 'ACCEPTED' AND
      |    qualified_id != (SELECT id FROM SelfUser LIMIT 1) AND
      |    deleted = 0
      """.trimMargin()) { cursor ->
    mapper(
      UserAdapter.qualified_idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1),
      cursor.getString(2)?.let { UserAdapter.complete_asset_idAdapter.decode(it) },
      cursor.getString(3)?.let { UserAdapter.preview_asset_idAdapter.decode(it) },
      UserAdapter.user_typeAdapter.decode(cursor.getString(4)!!),
      UserAdapter.connection_statusAdapter.decode(cursor.getString(5)!!),
      cursor.getString(6)
    )
  }

  /**
   * Packs each row into SelectAllConnectedUsers in the same column order the mapper receives.
   */
  public fun selectAllConnectedUsers(): Query<SelectAllConnectedUsers> = selectAllConnectedUsers { qualified_id, name, complete_asset_id, preview_asset_id, user_type, connection_status, handle ->
    SelectAllConnectedUsers(
      qualified_id,
      name,
      complete_asset_id,
      preview_asset_id,
      user_type,
      connection_status,
      handle
    )
  }

  /**
   * Columns 0, 4 and 5 are read with !!, so a NULL id, user type or connection status throws while
   * mapping. The two asset ids are decoded only when present and otherwise pass null.
   */
  public fun <T : Any> searchByName(searchQuery: String, mapper: (
    qualified_id: QualifiedIDEntity,
    name: String?,
    complete_asset_id: QualifiedIDEntity?,
    preview_asset_id: QualifiedIDEntity?,
    user_type: UserTypeEntity,
    connection_status: ConnectionEntity.State,
    handle: String?,
  ) -> T): Query<T> = SearchByNameQuery(searchQuery) { cursor ->
    mapper(
      UserAdapter.qualified_idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1),
      cursor.getString(2)?.let { UserAdapter.complete_asset_idAdapter.decode(it) },
      cursor.getString(3)?.let { UserAdapter.preview_asset_idAdapter.decode(it) },
      UserAdapter.user_typeAdapter.decode(cursor.getString(4)!!),
      UserAdapter.connection_statusAdapter.decode(cursor.getString(5)!!),
      cursor.getString(6)
    )
  }

  /**
   * Same filter as the generic form, with every row wrapped in a SearchByName object.
   */
  public fun searchByName(searchQuery: String): Query<SearchByName> = searchByName(searchQuery) { qualified_id, name, complete_asset_id, preview_asset_id, user_type, connection_status, handle ->
    SearchByName(
      qualified_id,
      name,
      complete_asset_id,
      preview_asset_id,
      user_type,
      connection_status,
      handle
    )
  }

  /**
   * Returns the same users as selectAllConnectedUsers minus anyone listed in Member for the given
   * conversation, and decodes rows exactly as the other searches do.
   */
  public fun <T : Any> selectAllConnectedUsersNotInConversation(conversationId: QualifiedIDEntity,
      mapper: (
    qualified_id: QualifiedIDEntity,
    name: String?,
    complete_asset_id: QualifiedIDEntity?,
    preview_asset_id: QualifiedIDEntity?,
    user_type: UserTypeEntity,
    connection_status: ConnectionEntity.State,
    handle: String?,
  ) -> T): Query<T> = SelectAllConnectedUsersNotInConversationQuery(conversationId) { cursor ->
    mapper(
      UserAdapter.qualified_idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1),
      cursor.getString(2)?.let { UserAdapter.complete_asset_idAdapter.decode(it) },
      cursor.getString(3)?.let { UserAdapter.preview_asset_idAdapter.decode(it) },
      UserAdapter.user_typeAdapter.decode(cursor.getString(4)!!),
      UserAdapter.connection_statusAdapter.decode(cursor.getString(5)!!),
      cursor.getString(6)
    )
  }

  /**
   * Wraps each row in SelectAllConnectedUsersNotInConversation.
   */
  public fun selectAllConnectedUsersNotInConversation(conversationId: QualifiedIDEntity): Query<SelectAllConnectedUsersNotInConversation> = selectAllConnectedUsersNotInConversation(conversationId) { qualified_id, name, complete_asset_id, preview_asset_id, user_type, connection_status, handle ->
    SelectAllConnectedUsersNotInConversation(
      qualified_id,
      name,
      complete_asset_id,
      preview_asset_id,
      user_type,
      connection_status,
      handle
    )
  }

  /**
   * Combines the name substring match with the conversation exclusion, and
   * SearchMyNameExcludingAConversationQuery binds the two arguments in that order.
   */
  public fun <T : Any> searchMyNameExcludingAConversation(
    searchQuery: String,
    conversationId: QualifiedIDEntity,
    mapper: (
      qualified_id: QualifiedIDEntity,
      name: String?,
      complete_asset_id: QualifiedIDEntity?,
      preview_asset_id: QualifiedIDEntity?,
      user_type: UserTypeEntity,
      connection_status: ConnectionEntity.State,
      handle: String?,
    ) -> T
  ): Query<T> = SearchMyNameExcludingAConversationQuery(searchQuery,
      conversationId) { cursor ->
    mapper(
      UserAdapter.qualified_idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1),
      cursor.getString(2)?.let { UserAdapter.complete_asset_idAdapter.decode(it) },
      cursor.getString(3)?.let { UserAdapter.preview_asset_idAdapter.decode(it) },
      UserAdapter.user_typeAdapter.decode(cursor.getString(4)!!),
      UserAdapter.connection_statusAdapter.decode(cursor.getString(5)!!),
      cursor.getString(6)
    )
  }

  /**
   * Convenience overload that builds SearchMyNameExcludingAConversation rows.
   */
  public fun searchMyNameExcludingAConversation(searchQuery: String, conversationId: QualifiedIDEntity):
      Query<SearchMyNameExcludingAConversation> = searchMyNameExcludingAConversation(searchQuery,
      conversationId) { qualified_id, name, complete_asset_id, preview_asset_id, user_type, connection_status, handle ->
    SearchMyNameExcludingAConversation(
      qualified_id,
      name,
      complete_asset_id,
      preview_asset_id,
      user_type,
      connection_status,
      handle
    )
  }

  /**
   * Matches on handle instead of name, and a user whose handle is NULL never matches because LIKE
   * on NULL is not true.
   */
  public fun <T : Any> searchByHandle(searchQuery: String, mapper: (
    qualified_id: QualifiedIDEntity,
    name: String?,
    complete_asset_id: QualifiedIDEntity?,
    preview_asset_id: QualifiedIDEntity?,
    user_type: UserTypeEntity,
    connection_status: ConnectionEntity.State,
    handle: String?,
  ) -> T): Query<T> = SearchByHandleQuery(searchQuery) { cursor ->
    mapper(
      UserAdapter.qualified_idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1),
      cursor.getString(2)?.let { UserAdapter.complete_asset_idAdapter.decode(it) },
      cursor.getString(3)?.let { UserAdapter.preview_asset_idAdapter.decode(it) },
      UserAdapter.user_typeAdapter.decode(cursor.getString(4)!!),
      UserAdapter.connection_statusAdapter.decode(cursor.getString(5)!!),
      cursor.getString(6)
    )
  }

  /**
   * Wraps each handle match in a SearchByHandle object.
   */
  public fun searchByHandle(searchQuery: String): Query<SearchByHandle> = searchByHandle(searchQuery)
      { qualified_id, name, complete_asset_id, preview_asset_id, user_type, connection_status, handle ->
    SearchByHandle(
      qualified_id,
      name,
      complete_asset_id,
      preview_asset_id,
      user_type,
      connection_status,
      handle
    )
  }

  /**
   * Handle match plus conversation exclusion, with the search text bound before the conversation
   * id.
   */
  public fun <T : Any> searchByHandleExcludingAConversation(
    searchQuery: String,
    conversationId: QualifiedIDEntity,
    mapper: (
      qualified_id: QualifiedIDEntity,
      name: String?,
      complete_asset_id: QualifiedIDEntity?,
      preview_asset_id: QualifiedIDEntity?,
      user_type: UserTypeEntity,
      connection_status: ConnectionEntity.State,
      handle: String?,
    ) -> T
  ): Query<T> = SearchByHandleExcludingAConversationQuery(searchQuery,
      conversationId) { cursor ->
    mapper(
      UserAdapter.qualified_idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1),
      cursor.getString(2)?.let { UserAdapter.complete_asset_idAdapter.decode(it) },
      cursor.getString(3)?.let { UserAdapter.preview_asset_idAdapter.decode(it) },
      UserAdapter.user_typeAdapter.decode(cursor.getString(4)!!),
      UserAdapter.connection_statusAdapter.decode(cursor.getString(5)!!),
      cursor.getString(6)
    )
  }

  /**
   * Builds SearchByHandleExcludingAConversation rows from the generic form.
   */
  public fun searchByHandleExcludingAConversation(searchQuery: String, conversationId: QualifiedIDEntity):
      Query<SearchByHandleExcludingAConversation> = searchByHandleExcludingAConversation(searchQuery,
      conversationId) { qualified_id, name, complete_asset_id, preview_asset_id, user_type, connection_status, handle ->
    SearchByHandleExcludingAConversation(
      qualified_id,
      name,
      complete_asset_id,
      preview_asset_id,
      user_type,
      connection_status,
      handle
    )
  }

  /**
   * Holds the search text so that every execution, including re-runs triggered by listeners, binds
   * the same value.
   */
  private inner class SearchByNameQuery<out T : Any>(
    public val searchQuery: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Listens only on User and SelfUser because those are the only tables this SQL reads, so a
     * change to either tells observers to run the query again.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("User", "SelfUser", listener = listener)
    }

    /**
     * Must name the same tables as addListener, or a listener would stay registered on a table
     * after removal.
     */
    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("User", "SelfUser", listener = listener)
    }

    /**
     * The pattern '%' || ? || '%' makes this a substring match. For example, "ann" matches a name
     * of "Joanna", and an empty string matches every non-NULL name. A % or _ typed by the user
     * also acts as a wildcard here, because the text is bound as it stands.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(283160962, """
    |SELECT qualified_id, name, complete_asset_id, preview_asset_id, user_type, connection_status, handle
    |    FROM User
    |    WHERE connection_status = 'ACCEPTED' AND
    |    qualified_id != (SELECT id FROM SelfUser LIMIT 1) AND
    |    deleted = 0 AND
    |    name LIKE ('%' || ? || '%')
    """.trimMargin(), mapper, 1) {
      // Bind indexes start at 0 here, and the count of 1 passed to executeQuery must equal the
      // number of ? placeholders.
      bindString(0, searchQuery)
    }

    /**
     * Returns the source file name and query label, so logs show which query ran.
     */
    override fun toString(): String = "Search.sq:searchByName"
  }

  /**
   * Keeps the decoded conversation id, which is encoded again on each execution.
   */
  private inner class SelectAllConnectedUsersNotInConversationQuery<out T : Any>(
    public val conversationId: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Member is added to the listened tables because the NOT IN subquery reads it, so adding a
     * user to or removing one from the conversation updates the result.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("User", "SelfUser", "Member", listener = listener)
    }

    /**
     * Removes the listener from the same three tables it was added to.
     */
    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("User", "SelfUser", "Member", listener = listener)
    }

    /**
     * The NOT IN subquery drops every user who appears in Member for the bound conversation.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(2030812079, """
    |SELECT qualified_id, name, complete_asset_id, preview_asset_id, user_type, connection_status, handle
    |    FROM User
    |    WHERE connection_status = 'ACCEPTED' AND
    |    qualified_id != (SELECT id FROM SelfUser LIMIT 1) AND
    |    deleted = 0 AND
    |    qualified_id NOT IN (
    |        SELECT user
    |        FROM Member
    |        WHERE conversation = ?
    |    )
    """.trimMargin(), mapper, 1) {
      // The id is encoded with the Member table's conversation adapter so the bound text has the
      // same form as the stored Member.conversation values, and equality can match.
      bindString(0, MemberAdapter.conversationAdapter.encode(conversationId))
    }

    /**
     * Label used in logs for this query.
     */
    override fun toString(): String = "Search.sq:selectAllConnectedUsersNotInConversation"
  }

  /**
   * Stores both arguments, which are bound on every run in the order their placeholders appear.
   */
  private inner class SearchMyNameExcludingAConversationQuery<out T : Any>(
    public val searchQuery: String,
    public val conversationId: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Listens on User, SelfUser and Member, every table read by either the main filter or the
     * exclusion subquery.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("User", "SelfUser", "Member", listener = listener)
    }

    /**
     * Mirrors addListener table for table.
     */
    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("User", "SelfUser", "Member", listener = listener)
    }

    /**
     * The parameter count of 2 covers the name pattern first and the conversation in the subquery
     * second.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(449006052, """
    |SELECT qualified_id, name, complete_asset_id, preview_asset_id, user_type, connection_status, handle
    |    FROM User
    |    WHERE connection_status = 'ACCEPTED' AND
    |    qualified_id != (SELECT id FROM SelfUser LIMIT 1) AND
    |    deleted = 0 AND
    |    name LIKE ('%' || ? || '%') AND
    |    qualified_id NOT IN (
    |        SELECT user
    |        FROM Member
    |        WHERE conversation = ?
    |    )
    """.trimMargin(), mapper, 2) {
      // Index 0 fills the LIKE placeholder, which comes first in the SQL text.
      bindString(0, searchQuery)
      // Index 1 fills the conversation placeholder inside NOT IN, encoded in the same way as in
      // the single-argument exclusion query.
      bindString(1, MemberAdapter.conversationAdapter.encode(conversationId))
    }

    /**
     * Label used in logs for this query.
     */
    override fun toString(): String = "Search.sq:searchMyNameExcludingAConversation"
  }

  /**
   * Holds the handle fragment that each run binds again.
   */
  private inner class SearchByHandleQuery<out T : Any>(
    public val searchQuery: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * The handle search reads only User and SelfUser, so it listens on only those two tables.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("User", "SelfUser", listener = listener)
    }

    /**
     * Removes the listener from the same two tables it was added to.
     */
    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("User", "SelfUser", listener = listener)
    }

    /**
     * Same substring matching as searchByName, but applied to the handle column.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1363002207, """
    |SELECT qualified_id, name, complete_asset_id, preview_asset_id, user_type, connection_status, handle
    |    FROM User
    |    WHERE connection_status = 'ACCEPTED' AND
    |    qualified_id != (SELECT id FROM SelfUser LIMIT 1) AND
    |    deleted = 0 AND
    |    handle LIKE ('%' || ? || '%')
    """.trimMargin(), mapper, 1) {
      // Binds the raw search text into the single placeholder.
      bindString(0, searchQuery)
    }

    /**
     * Label used in logs for this query.
     */
    override fun toString(): String = "Search.sq:searchByHandle"
  }

  /**
   * Stores the handle fragment and the conversation id, which are bound in that order.
   */
  private inner class SearchByHandleExcludingAConversationQuery<out T : Any>(
    public val searchQuery: String,
    public val conversationId: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Member is included because the exclusion subquery reads it.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("User", "SelfUser", "Member", listener = listener)
    }

    /**
     * Mirrors addListener so the listener is removed from all three tables.
     */
    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("User", "SelfUser", "Member", listener = listener)
    }

    /**
     * A user is returned only if the handle contains the fragment and the user is not a member of
     * the given conversation.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(107189996, """
    |SELECT qualified_id, name, complete_asset_id, preview_asset_id, user_type, connection_status, handle
    |    FROM User
    |    WHERE connection_status = 'ACCEPTED' AND
    |    qualified_id != (SELECT id FROM SelfUser LIMIT 1) AND
    |    deleted = 0 AND
    |    handle LIKE ('%' || ? || '%') AND
    |    qualified_id NOT IN (
    |        SELECT user
    |        FROM Member
    |        WHERE conversation = ?
    |    )
    """.trimMargin(), mapper, 2) {
      // Index 0 is the handle pattern, the first placeholder in the SQL.
      bindString(0, searchQuery)
      // Index 1 is the conversation, encoded through MemberAdapter to match the stored form.
      bindString(1, MemberAdapter.conversationAdapter.encode(conversationId))
    }

    /**
     * Label used in logs for this query.
     */
    override fun toString(): String = "Search.sq:searchByHandleExcludingAConversation"
  }
}
