package com.dorrotra.kalium.persistence

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

/**
 * Queries and writes for the ServerConfiguration table of the global database. Rows are read with
 * SELECT *, so the readers take the table's 16 columns in order.
 */
@Suppress("UNCHECKED_CAST")
public class ServerConfigurationQueries(
  driver: SqlDriver,
  internal val ServerConfigurationAdapter: ServerConfiguration.Adapter,
  internal val AccountsAdapter: Accounts.Adapter,
) : TransacterImpl(driver) {
  public fun <T : Any> getById(id: String, mapper: (
    id: String,
    title: String,
    apiBaseUrl: String,
    accountBaseUrl: String,
    webSocketBaseUrl: String,
    blackListUrl: String,
    teamsUrl: String,
    websiteUrl: String,
    isOnPremises: Boolean,
    domain: String?,
    commonApiVersion: Int,
    federation: Boolean,
    apiProxyHost: String?,
    apiProxyNeedsAuthentication: Boolean?,
    apiProxyPort: Int?,
    lastBlackListCheck: String?,
  ) -> T): Query<T> = GetByIdQuery(id) { cursor -> GetByIdCursorMapper(mapper, this)(cursor) as T }

  public fun getById(id: String): Query<ServerConfiguration> = getById(id, GetByIdRowMapper)

  public fun <T : Any> getByLinks(
    title: String,
    apiBaseUrl: String,
    webSocketBaseUrl: String,
    api_proxy_host: String?,
    api_proxy_port: Int?,
    mapper: (
      id: String,
      title: String,
      apiBaseUrl: String,
      accountBaseUrl: String,
      webSocketBaseUrl: String,
      blackListUrl: String,
      teamsUrl: String,
      websiteUrl: String,
      isOnPremises: Boolean,
      domain: String?,
      commonApiVersion: Int,
      federation: Boolean,
      apiProxyHost: String?,
      apiProxyNeedsAuthentication: Boolean?,
      apiProxyPort: Int?,
      lastBlackListCheck: String?,
    ) -> T,
  ): Query<T> = GetByLinksQuery(title, apiBaseUrl, webSocketBaseUrl, api_proxy_host, api_proxy_port) { cursor ->
    GetByLinksCursorMapper(mapper, this)(cursor) as T
  }

  public fun getByLinks(
    title: String,
    apiBaseUrl: String,
    webSocketBaseUrl: String,
    api_proxy_host: String?,
    api_proxy_port: Int?,
  ): Query<ServerConfiguration> = getByLinks(title, apiBaseUrl, webSocketBaseUrl, api_proxy_host, api_proxy_port,
      GetByLinksRowMapper)

  public fun <T : Any> getByUser(userId: QualifiedIDEntity, mapper: (
    id: String,
    title: String,
    apiBaseUrl: String,
    accountBaseUrl: String,
    webSocketBaseUrl: String,
    blackListUrl: String,
    teamsUrl: String,
    websiteUrl: String,
    isOnPremises: Boolean,
    domain: String?,
    commonApiVersion: Int,
    federation: Boolean,
    apiProxyHost: String?,
    apiProxyNeedsAuthentication: Boolean?,
    apiProxyPort: Int?,
    lastBlackListCheck: String?,
  ) -> T): Query<T> = GetByUserQuery(userId) { cursor -> GetByUserCursorMapper(mapper, this)(cursor) as T }

  public fun getByUser(userId: QualifiedIDEntity): Query<ServerConfiguration> = getByUser(userId,
      GetByIdRowMapper)

  public fun getCommonApiVersionByDomain(domain: String): Query<Int> =
      GetCommonApiVersionByDomainQuery(domain) { cursor ->
    ServerConfigurationAdapter.commonApiVersionAdapter.decode(cursor.getLong(0)!!)
  }

  public fun getTeamUrlByUser(userId: QualifiedIDEntity): Query<String> = GetTeamUrlByUserQuery(userId) { cursor ->
    cursor.getString(0)!!
  }

  /**
   * Server configurations of valid accounts whose block list was last checked before [value] (or
   * never), with the account's id.
   */
  public fun <T : Any> getServerConfigsWithAccIdWithLastCheckBeforeDate(value: String, mapper: (
    id: QualifiedIDEntity,
    serverConfigId: String,
    blackListUrl: String,
  ) -> T): Query<T> = GetServerConfigsWithAccIdWithLastCheckBeforeDateQuery(value) { cursor ->
    mapper(
      AccountsAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)!!
    )
  }

  /**
   * A configuration with the same id is replaced, so its last block-list check is reset.
   */
  public fun insert(
    id: String,
    title: String,
    apiBaseUrl: String,
    accountBaseUrl: String,
    webSocketBaseUrl: String,
    blackListUrl: String,
    teamsUrl: String,
    websiteUrl: String,
    isOnPremises: Boolean,
    domain: String?,
    commonApiVersion: Int,
    federation: Boolean,
    apiProxyHost: String?,
    apiProxyNeedsAuthentication: Boolean?,
    apiProxyPort: Int?,
  ) {
    driver.execute(1_472_081_517, """
        |INSERT OR REPLACE INTO ServerConfiguration(id, title, apiBaseUrl, accountBaseUrl, webSocketBaseUrl, blackListUrl, teamsUrl, websiteUrl, isOnPremises, domain, commonApiVersion, federation, apiProxyHost, apiProxyNeedsAuthentication, apiProxyPort)
        |VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 15) {
          bindString(0, id)
          bindString(1, title)
          bindString(2, apiBaseUrl)
          bindString(3, accountBaseUrl)
          bindString(4, webSocketBaseUrl)
          bindString(5, blackListUrl)
          bindString(6, teamsUrl)
          bindString(7, websiteUrl)
          bindBoolean(8, isOnPremises)
          bindString(9, domain)
          bindLong(10, ServerConfigurationAdapter.commonApiVersionAdapter.encode(commonApiVersion))
          bindBoolean(11, federation)
          bindString(12, apiProxyHost)
          bindBoolean(13, apiProxyNeedsAuthentication)
          bindLong(14, apiProxyPort?.let { ServerConfigurationAdapter.apiProxyPortAdapter.encode(it) })
        }
    notifyQueries(1_472_081_517) { emit ->
      emit("ServerConfiguration")
    }
  }

  public fun deleteById(id: String) {
    driver.execute(-1_264_505_112, """DELETE FROM ServerConfiguration WHERE id = ?""", 1, DeleteByIdBinder(id))
    notifyQueries(-1_264_505_112, DeleteByIdEmitter)
  }

  internal inner class GetByIdQuery<out T : Any>(
    public val id: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("ServerConfiguration", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("ServerConfiguration", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1_918_411_326, """SELECT * FROM ServerConfiguration WHERE id = ?""", mapper, 1,
        GetByIdQueryBinder(this))

    override fun toString(): String = "ServerConfiguration.sq:getById"
  }

  internal inner class GetByLinksQuery<out T : Any>(
    public val title: String,
    public val apiBaseUrl: String,
    public val webSocketBaseUrl: String,
    public val api_proxy_host: String?,
    public val api_proxy_port: Int?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("ServerConfiguration", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("ServerConfiguration", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1_139_428_577, """
        |SELECT * FROM ServerConfiguration
        |WHERE title = ? AND apiBaseUrl = ? AND webSocketBaseUrl = ? AND apiProxyHost IS ? AND apiProxyPort IS ?
        """.trimMargin(), mapper, 5, GetByLinksQueryBinder(this, this@ServerConfigurationQueries))

    override fun toString(): String = "ServerConfiguration.sq:getByLinks"
  }

  internal inner class GetByUserQuery<out T : Any>(
    public val userId: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("ServerConfiguration", "Accounts", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("ServerConfiguration", "Accounts", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1_918_406_870, """
        |SELECT * FROM ServerConfiguration
        |WHERE id = (SELECT server_config_id FROM Accounts WHERE id = ?)
        """.trimMargin(), mapper, 1, GetByUserQueryBinder(this@ServerConfigurationQueries, this))

    override fun toString(): String = "ServerConfiguration.sq:getByUser"
  }

  internal inner class GetCommonApiVersionByDomainQuery<out T : Any>(
    public val domain: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("ServerConfiguration", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("ServerConfiguration", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1_018_520_346, """SELECT commonApiVersion FROM ServerConfiguration WHERE domain = ?""",
        mapper, 1, GetCommonApiVersionByDomainQueryBinder(this))

    override fun toString(): String = "ServerConfiguration.sq:getCommonApiVersionByDomain"
  }

  internal inner class GetTeamUrlByUserQuery<out T : Any>(
    public val userId: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("ServerConfiguration", "Accounts", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("ServerConfiguration", "Accounts", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1_600_154_139, """
        |SELECT teamsUrl FROM ServerConfiguration
        |WHERE id = (SELECT server_config_id FROM Accounts WHERE id = ?)
        """.trimMargin(), mapper, 1, GetTeamUrlByUserQueryBinder(this@ServerConfigurationQueries, this))

    override fun toString(): String = "ServerConfiguration.sq:getTeamUrlByUser"
  }

  internal inner class GetServerConfigsWithAccIdWithLastCheckBeforeDateQuery<out T : Any>(
    public val value: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("ServerConfiguration", "Accounts", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("ServerConfiguration", "Accounts", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-512_003_447, """
        |SELECT Accounts.id, ServerConfiguration.id, ServerConfiguration.blackListUrl
        |FROM Accounts
        |INNER JOIN ServerConfiguration ON Accounts.server_config_id = ServerConfiguration.id
        |WHERE Accounts.logout_reason IS NULL
        |AND (ServerConfiguration.lastBlackListCheck IS NULL OR ServerConfiguration.lastBlackListCheck < ?)
        """.trimMargin(), mapper, 1, GetServerConfigsWithAccIdWithLastCheckBeforeDateQueryBinder(this))

    override fun toString(): String = "ServerConfiguration.sq:getServerConfigsWithAccIdWithLastCheckBeforeDate"
  }
}
