/*
 * Binds one parameter, the user id, at slot 0 after encoding it with the user table's qualified id
 * adapter.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class SelectOneOnOnConversationIdQueryBinder(
    private val queries: UsersQueries,
    private val query: UsersQueries.SelectOneOnOnConversationIdQuery<*>,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(executeQuery: SqlPreparedStatement): Unit {
    executeQuery.bindString(0, queries.UserAdapter.qualified_idAdapter.encode(query.userId))
  }
}
