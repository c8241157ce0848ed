/*
 * Binds the single connection-status parameter at slot 0, converting the status to its stored
 * string form through the user table's connection status adapter first.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class SelectAllUsersWithConnectionStatusQueryBinder(
    private val queries: UsersQueries,
    private val query: UsersQueries.SelectAllUsersWithConnectionStatusQuery<*>,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(executeQuery: SqlPreparedStatement): Unit {
    executeQuery.bindString(0,
        queries.UserAdapter.connection_statusAdapter.encode(query.connection_status))
  }
}
