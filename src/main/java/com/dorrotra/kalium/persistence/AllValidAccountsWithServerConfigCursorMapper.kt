/*
 * Turns one sixteen-column result row into a caller-chosen value. It reads each column by
 * position, decodes the adapter-typed columns through the adapters held by the queries object, and
 * hands every value to the supplied mapper in column order.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlCursor
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

internal class AllValidAccountsWithServerConfigCursorMapper<out T : Any>(
  private val mapper: (
    id: QualifiedIDEntity,
    serverConfigId: String,
    apiBaseUrl: String,
    accountBaseUrl: String,
    webSocketBaseUrl: String,
    blackListUrl: String,
    teamsUrl: String,
    websiteUrl: String,
    isFederationEnabled: Boolean,
    apiProxyHost: String?,
    commonApiVersion: Int,
    isApiProxyNeeded: Boolean,
    apiProxyKey: String?,
    apiProxyPort: Int?,
    isWebSocketEnabled: Boolean?,
    title: String
  ) -> T,
  private val queries: AccountsQueries
) : (SqlCursor) -> T {
  /**
   * Columns 0 to 8, 10, 11 and 15 are required and throw through !! when null. Columns 9, 12, 13
   * and 14 stay nullable, and column 13 is decoded only when present.
   */
  override fun invoke(cursor: SqlCursor): T = mapper(
    queries.AccountsAdapter.idAdapter.decode(cursor.getString(0)!!),
    cursor.getString(1)!!,
    cursor.getString(2)!!,
    cursor.getString(3)!!,
    cursor.getString(4)!!,
    cursor.getString(5)!!,
    cursor.getString(6)!!,
    cursor.getString(7)!!,
    cursor.getBoolean(8)!!,
    cursor.getString(9),
    queries.ServerConfigurationAdapter.commonApiVersionAdapter.decode(cursor.getLong(10)!!),
    cursor.getBoolean(11)!!,
    cursor.getString(12),
    cursor.getLong(13)?.let { queries.ServerConfigurationAdapter.apiProxyPortAdapter.decode(it) },
    cursor.getBoolean(14),
    cursor.getString(15)!!
  )
}
