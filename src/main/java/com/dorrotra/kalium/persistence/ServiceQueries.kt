/*
 * Reads rows of the Service table, either through a caller-supplied mapper or into Service
 * objects, and writes them with insert-or-replace. It also finds the users of a conversation whose
 * bot_service matches a given id. Each read returns a Query whose listeners are registered on the
 * tables its SQL reads. So when insert notifies "Service", live allServices, byId and searchByName
 * queries re-run, while getUserIdFromMember does not. Columns pass through the table adapters:
 * encode on write, decode on read, with a null asset id skipping its adapter both ways.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

import com.dorrotra.kalium.persistence.dao.BotIdEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

/**
 * Service columns are converted with ServiceAdapter, the conversation key with MemberAdapter, and
 * the user's qualified_id and bot_service with UserAdapter.
 */
public class ServiceQueries(
  driver: SqlDriver,
  private val ServiceAdapter: Service.Adapter,
  private val MemberAdapter: Member.Adapter,
  private val UserAdapter: User.Adapter,
) : TransacterImpl(driver) {
  /**
   * Columns are read by position 0 to 7 in SELECT * order, so the decoding here depends on the
   * table's column order. A NULL in any of columns 0 to 5 throws at the !! instead of reaching
   * mapper.
   */
  public fun <T : Any> allServices(mapper: (
    id: BotIdEntity,
    name: String,
    description: String,
    summary: String,
    tags: List<String>,
    enabled: Boolean,
    preview_asset_id: QualifiedIDEntity?,
    complete_asset_id: QualifiedIDEntity?,
  ) -> T): Query<T> = Query(568997182, arrayOf("Service"), driver, "Service.sq", "allServices",
      "SELECT * FROM Service") { cursor ->
    mapper(
      ServiceAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      ServiceAdapter.tagsAdapter.decode(cursor.getString(4)!!),
      cursor.getBoolean(5)!!,
      cursor.getString(6)?.let { ServiceAdapter.preview_asset_idAdapter.decode(it) },
      cursor.getString(7)?.let { ServiceAdapter.complete_asset_idAdapter.decode(it) }
    )
  }

  /**
   * This fills each Service in the same positional order that the generic overload decodes.
   */
  public fun allServices(): Query<Service> = allServices { id, name, description, summary, tags,
      enabled, preview_asset_id, complete_asset_id ->
    Service(
      id,
      name,
      description,
      summary,
      tags,
      enabled,
      preview_asset_id,
      complete_asset_id
    )
  }

  /**
   * The row decoding is identical to allServices. ByIdQuery supplies the filtered SQL and binds
   * the encoded id each time the query runs.
   */
  public fun <T : Any> byId(id: BotIdEntity, mapper: (
    id: BotIdEntity,
    name: String,
    description: String,
    summary: String,
    tags: List<String>,
    enabled: Boolean,
    preview_asset_id: QualifiedIDEntity?,
    complete_asset_id: QualifiedIDEntity?,
  ) -> T): Query<T> = ByIdQuery(id) { cursor ->
    mapper(
      ServiceAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      ServiceAdapter.tagsAdapter.decode(cursor.getString(4)!!),
      cursor.getBoolean(5)!!,
      cursor.getString(6)?.let { ServiceAdapter.preview_asset_idAdapter.decode(it) },
      cursor.getString(7)?.let { ServiceAdapter.complete_asset_idAdapter.decode(it) }
    )
  }

  /**
   * The lambda's first parameter is named id_ so it does not shadow the id argument.
   */
  public fun byId(id: BotIdEntity): Query<Service> = byId(id) { id_, name, description, summary,
      tags, enabled, preview_asset_id, complete_asset_id ->
    Service(
      id_,
      name,
      description,
      summary,
      tags,
      enabled,
      preview_asset_id,
      complete_asset_id
    )
  }

  /**
   * Only column 0, User.qualified_id, is decoded. A null id matches users whose bot_service is
   * NULL, and a non-null id matches users of that service, in both cases limited to members of
   * conversation.
   */
  public fun getUserIdFromMember(conversation: QualifiedIDEntity, id: BotIdEntity?):
      Query<QualifiedIDEntity> = GetUserIdFromMemberQuery(conversation, id) { cursor ->
    UserAdapter.qualified_idAdapter.decode(cursor.getString(0)!!)
  }

  /**
   * The query text is matched as a substring: "bot" matches both "Echo bot" and "Robotics". A % or
   * _ inside query keeps its LIKE wildcard meaning because nothing escapes it.
   */
  public fun <T : Any> searchByName(query: String, mapper: (
    id: BotIdEntity,
    name: String,
    description: String,
    summary: String,
    tags: List<String>,
    enabled: Boolean,
    preview_asset_id: QualifiedIDEntity?,
    complete_asset_id: QualifiedIDEntity?,
  ) -> T): Query<T> = SearchByNameQuery(query) { cursor ->
    mapper(
      ServiceAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      ServiceAdapter.tagsAdapter.decode(cursor.getString(4)!!),
      cursor.getBoolean(5)!!,
      cursor.getString(6)?.let { ServiceAdapter.preview_asset_idAdapter.decode(it) },
      cursor.getString(7)?.let { ServiceAdapter.complete_asset_idAdapter.decode(it) }
    )
  }

  public fun searchByName(query: String): Query<Service> = searchByName(query) { id, name,
      description, summary, tags, enabled, preview_asset_id, complete_asset_id ->
    Service(
      id,
      name,
      description,
      summary,
      tags,
      enabled,
      preview_asset_id,
      complete_asset_id
    )
  }

  /**
   * Each value is bound as a parameter, so text content cannot alter the statement.
   */
  public fun insert(
    id: BotIdEntity,
    name: String,
    description: String,
    summary: String,
    tags: List<String>,
    enabled: Boolean,
    preview_asset_id: QualifiedIDEntity?,
    complete_asset_id: QualifiedIDEntity?,
  ) {
    // With OR REPLACE, a row that conflicts on a unique key is deleted and the new row is written
    // in its place, rather than the insert failing.
    driver.execute(518484794, """
        |INSERT OR REPLACE INTO Service (id, name, description, summary, tags, enabled, preview_asset_id, complete_asset_id)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 8) {
          bindString(0, ServiceAdapter.idAdapter.encode(id))
          bindString(1, name)
          bindString(2, description)
          bindString(3, summary)
          bindString(4, ServiceAdapter.tagsAdapter.encode(tags))
          bindBoolean(5, enabled)
          // A null asset id is bound as SQL NULL without going through its adapter, which mirrors
          // the ?.let decoding on read.
          bindString(6, if (preview_asset_id != null) ServiceAdapter.preview_asset_idAdapter.encode(preview_asset_id) else null)
          bindString(7, if (complete_asset_id != null) ServiceAdapter.complete_asset_idAdapter.encode(complete_asset_id) else null)
        }
    // This runs only after the write has executed, so listeners re-querying "Service" see the new
    // row. It uses the same identifier as the execute call.
    notifyQueries(518484794) { emit ->
      emit("Service")
    }
  }

  /**
   * id is kept as a property so every execution, including re-runs after a notification, binds the
   * same value again.
   */
  private inner class ByIdQuery<out T : Any>(
    public val id: BotIdEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Service", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Service", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1461110637, """
    |SELECT *
    |FROM Service
    |WHERE Service.id = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, ServiceAdapter.idAdapter.encode(id))
    }

    override fun toString(): String = "Service.sq:byId"
  }

  /**
   * Listeners are attached to User and Member because the SQL joins those two tables. The
   * identifier passed to executeQuery is null because the SQL text differs between the IS and =
   * forms, so no single prepared statement fits both.
   */
  private inner class GetUserIdFromMemberQuery<out T : Any>(
    public val conversation: QualifiedIDEntity,
    public val id: BotIdEntity?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("User", "Member", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("User", "Member", listener = listener)
    }

    // A null id has to be compared with IS, since "= NULL" never matches in SQL.
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """
    |SELECT User.qualified_id
    |FROM User
    |JOIN Member ON Member.user = User.qualified_id AND Member.conversation = ?
    |WHERE User.bot_service ${if (id == null) "IS" else "="} ?
    """.trimMargin(), mapper, 2) {
      // The conversation filter sits in the JOIN condition, so only Member rows of that
      // conversation can pair with a user.
      bindString(0, MemberAdapter.conversationAdapter.encode(conversation))
      // When id is null this binds NULL, completing "IS NULL". Otherwise the encoded service id is
      // compared with =.
      bindString(1, if (id != null) UserAdapter.bot_serviceAdapter.encode(id) else null)
    }

    override fun toString(): String = "Service.sq:getUserIdFromMember"
  }

  private inner class SearchByNameQuery<out T : Any>(
    public val query: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("Service", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("Service", listener = listener)
    }

    /**
     * The wildcards are concatenated inside SQL around the bound parameter. For example, "bot"
     * becomes the pattern %bot%.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-803866869, """
    |SELECT *
    |FROM Service
    |WHERE Service.name LIKE ('%' || ? || '%')
    """.trimMargin(), mapper, 1) {
      bindString(0, query)
    }

    override fun toString(): String = "Service.sq:searchByName"
  }
}
