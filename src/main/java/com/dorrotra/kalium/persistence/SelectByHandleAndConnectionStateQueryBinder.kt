/*
 * Binds the search text at slot 0 and then each requested connection status, encoded by the user
 * table's status adapter.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class SelectByHandleAndConnectionStateQueryBinder(
    private val query: UsersQueries.SelectByHandleAndConnectionStateQuery<*>,
    private val usersQueries: UsersQueries,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(executeQuery: SqlPreparedStatement): Unit {
    // With two statuses the slots run 0 for this search text, then 1 and 2 for the statuses.
    executeQuery.bindString(0, query.searchQuery)
    // connection statuses follow the search query parameter
        query.connectionStatuses.forEachIndexed { index, state ->
      executeQuery.bindString(0 + index + 1,
          usersQueries.UserAdapter.connection_statusAdapter.encode(state))}
  }
}
