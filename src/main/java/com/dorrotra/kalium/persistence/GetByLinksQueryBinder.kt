/*
 * Binds a GetByLinksQuery's title, API URL, WebSocket URL, proxy host and proxy port to parameters
 * 0 to 4 in that fixed order.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetByLinksQueryBinder(
  private val query: ServerConfigurationQueries.GetByLinksQuery<*>,
  private val queries: ServerConfigurationQueries,
) : (SqlPreparedStatement) -> Unit {
  public override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, query.title)
    statement.bindString(1, query.apiBaseUrl)
    statement.bindString(2, query.webSocketBaseUrl)
    statement.bindString(3, query.api_proxy_host)
    // A null port is bound as SQL NULL; otherwise apiProxyPortAdapter encodes the Int into the
    // Long the statement takes.
    statement.bindLong(4, query.api_proxy_port?.let {
            queries.ServerConfigurationAdapter.apiProxyPortAdapter.encode(it)
        })
  }
}
