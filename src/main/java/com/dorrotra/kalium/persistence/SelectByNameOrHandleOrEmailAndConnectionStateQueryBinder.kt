/*
 * Binds the same search text three times at slots 0 to 2, then each requested connection status,
 * encoded by the user table's status adapter.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class SelectByNameOrHandleOrEmailAndConnectionStateQueryBinder(
    private val query: UsersQueries.SelectByNameOrHandleOrEmailAndConnectionStateQuery<*>,
    private val usersQueries: UsersQueries,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(executeQuery: SqlPreparedStatement): Unit {
    // Statuses start at slot 3 because of the offset 2 + index + 1; with two statuses they take
    // slots 3 and 4.
    executeQuery.bindString(0, query.searchQuery)
    executeQuery.bindString(1, query.searchQuery)
    executeQuery.bindString(2, query.searchQuery)
    // connection statuses follow the three search query parameters
        query.connectionStatuses.forEachIndexed { index, state ->
      executeQuery.bindString(2 + index + 1,
          usersQueries.UserAdapter.connection_statusAdapter.encode(state))}
  }
}
