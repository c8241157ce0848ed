/*
 * Reads and writes rows of an SQLite Accounts table, and the ServerConfiguration rows they point
 * to, as typed Kotlin values through a SqlDriver. Most reads come in two forms: a generic one that
 * takes a mapper lambda for the decoded columns, and one that feeds that lambda a fixed row type.
 * Both forms wrap the SQL in a SQLDelight Query that only runs when executed. Per-user reads use
 * inner Query subclasses that keep the userId, bind it at each execution and register listeners on
 * the tables they read. Write methods run one SQL statement and then notify those tables so live
 * queries re-run. An account counts as valid while its logout_reason is NULL, and several reads
 * filter on that.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

import com.dorrotra.kalium.persistence.dao.ManagedByEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.model.LogoutReason

/**
 * The two adapters convert between stored columns and entity types: AccountsAdapter handles id,
 * logout_reason and managed_by, and ServerConfigurationAdapter handles commonApiVersion and
 * apiProxyPort. The driver handed to TransacterImpl is the one every query and statement below
 * uses.
 */
public class AccountsQueries(
  driver: SqlDriver,
  internal val AccountsAdapter: Accounts.Adapter,
  internal val ServerConfigurationAdapter: ServerConfiguration.Adapter,
) : TransacterImpl(driver) {
  /**
   * Cursor indices 0 to 2 follow the SELECT order in SsoIdQuery. All three columns may be null, so
   * they are passed through with no decoding or null check. An id with no stored row yields an
   * empty result, not a row of nulls.
   */
  public fun <T : Any> ssoId(userId: QualifiedIDEntity, mapper: (
    scim_external_id: String?,
    subject: String?,
    tenant: String?,
  ) -> T): Query<T> = SsoIdQuery(userId) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1),
      cursor.getString(2)
    )
  }

  public fun ssoId(userId: QualifiedIDEntity): Query<SsoId> = ssoId(userId) { scim_external_id,
      subject, tenant ->
    SsoId(
      scim_external_id,
      subject,
      tenant
    )
  }

  /**
   * A NULL logout_reason reaches the mapper as null and never touches the decoder. A non-null text
   * value is turned into the enum by logout_reasonAdapter.
   */
  public fun <T : Any> logoutReason(userId: QualifiedIDEntity, mapper: (LogoutReason?) -> T):
      Query<T> = LogoutReasonQuery(userId) { cursor ->
    mapper(
      cursor.getString(0)?.let { AccountsAdapter.logout_reasonAdapter.decode(it) }
    )
  }

  // The generated row class shares its simple name with the model enum, hence the full name.
  public fun logoutReason(userId: QualifiedIDEntity): Query<com.dorrotra.kalium.persistence.LogoutReason> =
      logoutReason(userId) { logout_reason ->
    com.dorrotra.kalium.persistence.LogoutReason(
      logout_reason
    )
  }

  /**
   * The id column is asserted with !!, so a NULL id would throw NullPointerException while mapping
   * instead of reaching the mapper.
   */
  public fun <T : Any> accountInfo(userId: QualifiedIDEntity, mapper: (
    id: QualifiedIDEntity,
    logout_reason: LogoutReason?,
  ) -> T): Query<T> = AccountInfoQuery(userId) { cursor ->
    mapper(
      AccountsAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)?.let { AccountsAdapter.logout_reasonAdapter.decode(it) }
    )
  }

  public fun accountInfo(userId: QualifiedIDEntity): Query<AccountInfo> = accountInfo(userId) {
      id, logout_reason ->
    AccountInfo(
      id,
      logout_reason
    )
  }

  /**
   * Lists every account, logged out or not. The Query is keyed on the Accounts table, so its
   * listeners fire on each write that notifies Accounts.
   */
  public fun <T : Any> allAccounts(mapper: (
    id: QualifiedIDEntity,
    logout_reason: LogoutReason?,
  ) -> T): Query<T> = Query(1_044_996_593, arrayOf("Accounts"), driver, "Accounts.sq",
      "allAccounts", "SELECT id, logout_reason FROM Accounts") { cursor ->
    mapper(
      AccountsAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)?.let { AccountsAdapter.logout_reasonAdapter.decode(it) }
    )
  }

  public fun allAccounts(): Query<AllAccounts> = allAccounts { id, logout_reason ->
    AllAccounts(
      id,
      logout_reason
    )
  }

  /**
   * Reads the same columns as allAccounts but keeps only rows with NULL logout_reason. The second
   * mapper argument is therefore always null, because the let skips the decoder.
   */
  public fun <T : Any> allValidAccounts(mapper: (
    id: QualifiedIDEntity,
    logout_reason: LogoutReason?,
  ) -> T): Query<T> = Query(-1_191_945_001, arrayOf("Accounts"), driver, "Accounts.sq",
      "allValidAccounts",
      "SELECT id, logout_reason FROM Accounts WHERE logout_reason IS NULL") { cursor ->
    mapper(
      AccountsAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)?.let { AccountsAdapter.logout_reasonAdapter.decode(it) }
    )
  }

  public fun allValidAccounts(): Query<AllValidAccounts> = allValidAccounts { id, logout_reason ->
    AllValidAccounts(
      id,
      logout_reason
    )
  }

  /**
   * Yields no row when the account is missing, because the subquery then returns NULL and id =
   * NULL is never true. In that case executeAsOne would throw. The !! fires only if a matched
   * federation column is NULL.
   */
  public fun isFederationEnabled(userId: QualifiedIDEntity): Query<Boolean> = IsFederationEnabledQuery(userId) { cursor ->
    cursor.getBoolean(0)!!
  }

  /**
   * EXISTS always produces exactly one row holding 0 or 1, so the !! cannot fail. The result is
   * true when any row has that id, whether logged out or not.
   */
  public fun doesAccountExist(userId: QualifiedIDEntity): Query<Boolean> = DoesAccountExistQuery(userId) { cursor ->
    cursor.getBoolean(0)!!
  }

  /**
   * Works like doesAccountExist, but an account with a non-null logout_reason reports false. For
   * example, it reports false after markAccountAsLoggedOut is called with a non-null reason.
   */
  public fun doesValidAccountExist(userId: QualifiedIDEntity): Query<Boolean> = DoesValidAccountExistQuery(userId) { cursor ->
    cursor.getBoolean(0)!!
  }

  /**
   * Reads the persistent WebSocket flag of every valid account. The flag is read with !!, so a
   * NULL stored there throws during mapping.
   */
  public fun <T : Any> allValidAccountsPersistentWebSocketStatus(mapper: (id: QualifiedIDEntity,
      isPersistentWebSocketEnabled: Boolean) -> T): Query<T> =
      Query(779_130_379, arrayOf("Accounts"), driver, "Accounts.sq",
      "allValidAccountsPersistentWebSocketStatus",
      "SELECT id, isPersistentWebSocketEnabled FROM Accounts WHERE logout_reason IS NULL") { cursor ->
    mapper(
      AccountsAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getBoolean(1)!!
    )
  }

  public fun allValidAccountsPersistentWebSocketStatus(): Query<AllValidAccountsPersistentWebSocketStatus> =
      allValidAccountsPersistentWebSocketStatus { id, isPersistentWebSocketEnabled ->
    AllValidAccountsPersistentWebSocketStatus(
      id,
      isPersistentWebSocketEnabled
    )
  }

  /**
   * Returns the flag for one account only while it is valid. A logged-out or missing account gives
   * an empty result, not false.
   */
  public fun persistentWebSocketStatus(userId: QualifiedIDEntity): Query<Boolean> =
      PersistentWebSocketStatusQuery(userId) { cursor ->
    cursor.getBoolean(0)!!
  }

  /**
   * Maps SELECT * by position, so indices 0 to 7 match only while Accounts keeps the column order
   * id, scim_external_id, subject, tenant, server_config_id, logout_reason,
   * isPersistentWebSocketEnabled, managed_by. Adding or reordering columns shifts every later
   * index. server_config_id and the flag are asserted non-null, and the SSO strings pass through
   * raw. id and the two nullable enum columns are decoded through their adapters.
   */
  public fun <T : Any> fullAccountInfo(userId: QualifiedIDEntity, mapper: (
    id: QualifiedIDEntity,
    scim_external_id: String?,
    subject: String?,
    tenant: String?,
    server_config_id: String,
    logout_reason: LogoutReason?,
    isPersistentWebSocketEnabled: Boolean,
    managed_by: ManagedByEntity?,
  ) -> T): Query<T> = FullAccountInfoQuery(userId) { cursor ->
    mapper(
      AccountsAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4)!!,
      cursor.getString(5)?.let { AccountsAdapter.logout_reasonAdapter.decode(it) },
      cursor.getBoolean(6)!!,
      cursor.getString(7)?.let { AccountsAdapter.managed_byAdapter.decode(it) }
    )
  }

  /**
   * Builds the full Accounts row from the eight mapped columns, in the same order.
   */
  public fun fullAccountInfo(userId: QualifiedIDEntity): Query<Accounts> =
      fullAccountInfo(userId) { id, scim_external_id, subject, tenant, server_config_id,
      logout_reason, isPersistentWebSocketEnabled, managed_by ->
    Accounts(
      id,
      scim_external_id,
      subject,
      tenant,
      server_config_id,
      logout_reason,
      isPersistentWebSocketEnabled,
      managed_by
    )
  }

  /**
   * A NULL managed_by reaches the mapper as null; otherwise managed_byAdapter decodes the stored
   * string.
   */
  public fun <T : Any> managedBy(userId: QualifiedIDEntity, mapper: (ManagedByEntity?) -> T):
      Query<T> = ManagedByQuery(userId) { cursor ->
    mapper(
      cursor.getString(0)?.let { AccountsAdapter.managed_byAdapter.decode(it) }
    )
  }

  public fun managedBy(userId: QualifiedIDEntity): Query<ManagedBy> = managedBy(userId) { managed_by ->
    ManagedBy(
      managed_by
    )
  }

  /**
   * Joins each valid account with its server configuration. The INNER JOIN drops any account whose
   * server_config_id has no matching ServerConfiguration row. The Query is keyed on both tables,
   * so a notify of either one reaches its listeners. Column 10 is read as Long and converted by
   * commonApiVersionAdapter, and a non-null column 13 is converted by apiProxyPortAdapter. Columns
   * 9, 12, 13 and 14 may be null and are passed on as null, while all other columns are asserted
   * with !!.
   */
  public fun <T : Any> allValidAccountsWithServerConfig(mapper: (
    userId: QualifiedIDEntity,
    serverConfigId: String,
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
    apiProxyPort: Int?,
    apiProxyNeedsAuthentication: Boolean?,
    title: String,
  ) -> T): Query<T> = Query(1_019_543_362, arrayOf("Accounts", "ServerConfiguration"), driver,
      "Accounts.sq", "allValidAccountsWithServerConfig", """
  |SELECT Accounts.id AS userId,
  |    ServerConfiguration.id AS serverConfigId,
  |    ServerConfiguration.apiBaseUrl,
  |    ServerConfiguration.accountBaseUrl,
  |    ServerConfiguration.webSocketBaseUrl,
  |    ServerConfiguration.blackListUrl,
  |    ServerConfiguration.teamsUrl,
  |    ServerConfiguration.websiteUrl,
  |    ServerConfiguration.isOnPremises,
  |    ServerConfiguration.domain,
  |    ServerConfiguration.commonApiVersion,
  |    ServerConfiguration.federation,
  |    ServerConfiguration.apiProxyHost,
  |    ServerConfiguration.apiProxyPort,
  |    ServerConfiguration.apiProxyNeedsAuthentication,
  |    ServerConfiguration.title
  |FROM Accounts
  |INNER JOIN ServerConfiguration
  |    ON Accounts.server_config_id = ServerConfiguration.id
  |WHERE Accounts.logout_reason IS NULL
  """.trimMargin()) { cursor ->
    mapper(
      AccountsAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getBoolean(8)!!,
      cursor.getString(9),
      ServerConfigurationAdapter.commonApiVersionAdapter.decode(cursor.getLong(10)!!),
      cursor.getBoolean(11)!!,
      cursor.getString(12),
      cursor.getLong(13)?.let { ServerConfigurationAdapter.apiProxyPortAdapter.decode(it) },
      cursor.getBoolean(14),
      cursor.getString(15)!!
    )
  }

  /**
   * Wraps the sixteen mapped columns into AllValidAccountsWithServerConfig in select order.
   */
  public fun allValidAccountsWithServerConfig(): Query<AllValidAccountsWithServerConfig> =
      allValidAccountsWithServerConfig { userId, serverConfigId, apiBaseUrl, accountBaseUrl,
      webSocketBaseUrl, blackListUrl, teamsUrl, websiteUrl, isOnPremises, domain,
      commonApiVersion, federation, apiProxyHost, apiProxyPort, apiProxyNeedsAuthentication, title ->
    AllValidAccountsWithServerConfig(
      userId,
      serverConfigId,
      apiBaseUrl,
      accountBaseUrl,
      webSocketBaseUrl,
      blackListUrl,
      teamsUrl,
      websiteUrl,
      isOnPremises,
      domain,
      commonApiVersion,
      federation,
      apiProxyHost,
      apiProxyPort,
      apiProxyNeedsAuthentication,
      title
    )
  }

  /**
   * Writes a whole account row. When an existing row conflicts on a uniqueness constraint,
   * SQLite's REPLACE deletes that row and inserts a fresh one. managed_by is absent from the
   * column list, so in that case it takes its column default rather than keeping its old value.
   */
  public fun insertOrReplace(
    id: QualifiedIDEntity,
    scimExternalId: String?,
    subject: String?,
    tenant: String?,
    serverConfigId: String,
    reason: LogoutReason?,
    isPersistentWebSocketEnabled: Boolean,
  ) {
    // The count 7 must equal the number of ? placeholders, and bind indices 0 to 6 follow the
    // column list order.
    driver.execute(-764_213_022, """
        |INSERT OR REPLACE INTO Accounts (id, scim_external_id, subject, tenant, server_config_id, logout_reason, isPersistentWebSocketEnabled)
        |VALUES (?, ?, ?, ?, ?, ?,?)
        """.trimMargin(), 7) {
          bindString(0, AccountsAdapter.idAdapter.encode(id))
          bindString(1, scimExternalId)
          bindString(2, subject)
          bindString(3, tenant)
          bindString(4, serverConfigId)
          // A null reason binds SQL NULL, which makes the row pass every logout_reason IS NULL
          // filter in this class.
          bindString(5, reason?.let { AccountsAdapter.logout_reasonAdapter.encode(it) })
          bindBoolean(6, isPersistentWebSocketEnabled)
        }
    // Notifies Accounts after the write so live queries over that table re-run. The join query and
    // IsFederationEnabledQuery also listen on Accounts, so they refresh too.
    notifyQueries(-764_213_022) { emit ->
      emit("Accounts")
    }
  }

  /**
   * Deleting an id that is not stored affects no rows, but listeners are still notified.
   */
  public fun delete(id: QualifiedIDEntity) {
    driver.execute(-486_578_655, """DELETE FROM Accounts WHERE id = ?""", 1) {
          bindString(0, AccountsAdapter.idAdapter.encode(id))
        }
    // Unlike the other writes, the tables to notify come from AccountsDeleteQueryTables instead of
    // an inline emit block.
    notifyQueries(-486_578_655, AccountsDeleteQueryTables)
  }

  /**
   * Sets or clears logout_reason. A non-null reason removes the account from every valid-only
   * query, and null makes it valid again without touching other columns. The parameter order
   * matches the SQL: reason first, then id.
   */
  public fun markAccountAsLoggedOut(reason: LogoutReason?, userId: QualifiedIDEntity) {
    driver.execute(334_009_360, """UPDATE Accounts SET logout_reason = ? WHERE id = ?""", 2) {
              bindString(0, reason?.let { AccountsAdapter.logout_reasonAdapter.encode(it) })
              bindString(1, AccountsAdapter.idAdapter.encode(userId))
            }
    notifyQueries(334_009_360) { emit ->
      emit("Accounts")
    }
  }

  /**
   * Changes only the flag. For a missing id the UPDATE matches nothing, yet Accounts listeners are
   * still told to re-run.
   */
  public fun updatePersistentWebSocketStatus(isPersistentWebSocketEnabled: Boolean,
      userId: QualifiedIDEntity) {
    driver.execute(1_621_171_875, """UPDATE Accounts SET isPersistentWebSocketEnabled = ? WHERE id = ?""", 2) {
              bindBoolean(0, isPersistentWebSocketEnabled)
              bindString(1, AccountsAdapter.idAdapter.encode(userId))
            }
    notifyQueries(1_621_171_875) { emit ->
      emit("Accounts")
    }
  }

  /**
   * Overwrites all three SSO columns at once, so passing null for one of them clears it rather
   * than leaving it unchanged.
   */
  public fun updateSsoId(
    scimExternalId: String?,
    subject: String?,
    tenant: String?,
    userId: QualifiedIDEntity,
  ) {
    driver.execute(-1_871_223_413, """UPDATE Accounts SET scim_external_id = ?, subject = ?, tenant = ? WHERE id = ?""", 4) {
              bindString(0, scimExternalId)
              bindString(1, subject)
              bindString(2, tenant)
              bindString(3, AccountsAdapter.idAdapter.encode(userId))
            }
    notifyQueries(-1_871_223_413) { emit ->
      emit("Accounts")
    }
  }

  /**
   * A null entity stores SQL NULL. Otherwise managed_byAdapter encodes it to the string that
   * managedBy and fullAccountInfo decode later.
   */
  public fun updateManagedBy(entity: ManagedByEntity?, userId: QualifiedIDEntity) {
    driver.execute(1_088_137_687, """UPDATE Accounts SET managed_by = ? WHERE id = ?""", 2) {
              bindString(0, entity?.let { AccountsAdapter.managed_byAdapter.encode(it) })
              bindString(1, AccountsAdapter.idAdapter.encode(userId))
            }
    notifyQueries(1_088_137_687) { emit ->
      emit("Accounts")
    }
  }

  /**
   * Keeps userId so each execution binds it afresh. Listeners attach to the Accounts table on the
   * driver, so any notify of Accounts tells them this query's results may have changed.
   */
  internal inner class SsoIdQuery<out T : Any>(
    public val userId: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    public override fun addListener(listener: Query.Listener): Unit {
      driver.addListener("Accounts", listener = listener)
    }

    public override fun removeListener(listener: Query.Listener): Unit {
      driver.removeListener("Accounts", listener = listener)
    }

    /**
     * Runs on every execute call, encoding userId with idAdapter for the single placeholder. The
     * caller's mapper receives the cursor and decides how many rows it reads.
     */
    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(968_407_124, """SELECT scim_external_id, subject, tenant FROM Accounts WHERE id = ?""",
        mapper, 1) {
      bindString(0, AccountsAdapter.idAdapter.encode(userId))
    }

    public override fun toString(): String = "Accounts.sq:ssoId"
  }

  internal inner class LogoutReasonQuery<out T : Any>(
    public val userId: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    public override fun addListener(listener: Query.Listener): Unit {
      driver.addListener("Accounts", listener = listener)
    }

    public override fun removeListener(listener: Query.Listener): Unit {
      driver.removeListener("Accounts", listener = listener)
    }

    /**
     * Matches only if idAdapter encodes userId to the same string that was stored when the row was
     * written.
     */
    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(466_285_668, """SELECT logout_reason FROM Accounts WHERE id = ?""",
        mapper, 1) {
      bindString(0, AccountsAdapter.idAdapter.encode(userId))
    }

    public override fun toString(): String = "Accounts.sq:logoutReason"
  }

  internal inner class AccountInfoQuery<out T : Any>(
    public val userId: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    public override fun addListener(listener: Query.Listener): Unit {
      driver.addListener("Accounts", listener = listener)
    }

    public override fun removeListener(listener: Query.Listener): Unit {
      driver.removeListener("Accounts", listener = listener)
    }

    /**
     * Selects id back alongside logout_reason, so the returned id is the decoded stored value
     * rather than the argument itself.
     */
    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-420_839_995, """SELECT id, logout_reason FROM Accounts WHERE id = ?""",
        mapper, 1) {
      bindString(0, AccountsAdapter.idAdapter.encode(userId))
    }

    public override fun toString(): String = "Accounts.sq:accountInfo"
  }

  /**
   * Reads through both tables, and it is the only per-user query class here that listens beyond
   * Accounts.
   */
  internal inner class IsFederationEnabledQuery<out T : Any>(
    public val userId: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    public override fun addListener(listener: Query.Listener): Unit {
      // Registering on ServerConfiguration as well lets a notify of that table reach this query
      // even when Accounts is untouched.
      driver.addListener("ServerConfiguration", "Accounts", listener = listener)
    }

    public override fun removeListener(listener: Query.Listener): Unit {
      driver.removeListener("ServerConfiguration", "Accounts", listener = listener)
    }

    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1_764_981_314, """SELECT federation FROM ServerConfiguration WHERE id = (SELECT server_config_id FROM Accounts WHERE id = ?)""",
        mapper, 1) {
      bindString(0, AccountsAdapter.idAdapter.encode(userId))
    }

    public override fun toString(): String = "Accounts.sq:isFederationEnabled"
  }

  internal inner class DoesAccountExistQuery<out T : Any>(
    public val userId: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    public override fun addListener(listener: Query.Listener): Unit {
      driver.addListener("Accounts", listener = listener)
    }

    public override fun removeListener(listener: Query.Listener): Unit {
      driver.removeListener("Accounts", listener = listener)
    }

    /**
     * EXISTS stops at the first match and returns an integer 0 or 1, which getBoolean reads as
     * false or true.
     */
    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(810_685_145, """SELECT EXISTS(SELECT 1 FROM Accounts WHERE id = ?)""",
        mapper, 1) {
      bindString(0, AccountsAdapter.idAdapter.encode(userId))
    }

    public override fun toString(): String = "Accounts.sq:doesAccountExist"
  }

  internal inner class DoesValidAccountExistQuery<out T : Any>(
    public val userId: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    public override fun addListener(listener: Query.Listener): Unit {
      driver.addListener("Accounts", listener = listener)
    }

    public override fun removeListener(listener: Query.Listener): Unit {
      driver.removeListener("Accounts", listener = listener)
    }

    /**
     * Adds the validity filter inside EXISTS. With no matching valid row the result is a row
     * holding 0, not an empty cursor.
     */
    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1_156_428_343, """SELECT EXISTS(SELECT 1 FROM Accounts WHERE id = ? AND logout_reason IS NULL)""",
        mapper, 1) {
      bindString(0, AccountsAdapter.idAdapter.encode(userId))
    }

    public override fun toString(): String = "Accounts.sq:doesValidAccountExist"
  }

  internal inner class PersistentWebSocketStatusQuery<out T : Any>(
    public val userId: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    public override fun addListener(listener: Query.Listener): Unit {
      driver.addListener("Accounts", listener = listener)
    }

    public override fun removeListener(listener: Query.Listener): Unit {
      driver.removeListener("Accounts", listener = listener)
    }

    /**
     * The validity filter makes the cursor empty for logged-out accounts as well as missing ones.
     */
    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1_038_208_276, """SELECT isPersistentWebSocketEnabled FROM Accounts WHERE logout_reason IS NULL AND id = ?""",
        mapper, 1) {
      bindString(0, AccountsAdapter.idAdapter.encode(userId))
    }

    public override fun toString(): String = "Accounts.sq:persistentWebSocketStatus"
  }

  internal inner class FullAccountInfoQuery<out T : Any>(
    public val userId: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    public override fun addListener(listener: Query.Listener): Unit {
      driver.addListener("Accounts", listener = listener)
    }

    public override fun removeListener(listener: Query.Listener): Unit {
      driver.removeListener("Accounts", listener = listener)
    }

    /**
     * SELECT * ties the cursor layout to the table definition, so the positional reads in
     * fullAccountInfo depend on the stored column order.
     */
    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1_841_008_970, """SELECT * FROM Accounts WHERE id = ?""",
        mapper, 1) {
      bindString(0, AccountsAdapter.idAdapter.encode(userId))
    }

    public override fun toString(): String = "Accounts.sq:fullAccountInfo"
  }

  internal inner class ManagedByQuery<out T : Any>(
    public val userId: QualifiedIDEntity,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    public override fun addListener(listener: Query.Listener): Unit {
      driver.addListener("Accounts", listener = listener)
    }

    public override fun removeListener(listener: Query.Listener): Unit {
      driver.removeListener("Accounts", listener = listener)
    }

    /**
     * A stored NULL gives a row whose value maps to null, while a missing account gives no row.
     * Callers can tell the two cases apart.
     */
    public override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-264_998_880, """SELECT managed_by FROM Accounts WHERE id = ?""",
        mapper, 1) {
      bindString(0, AccountsAdapter.idAdapter.encode(userId))
    }

    public override fun toString(): String = "Accounts.sq:managedBy"
  }
}
