/*
 * Binds the user id as the only parameter at slot 0, encoded with the member table's user column
 * adapter rather than the user table's qualified id adapter.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class SelectGroupConversationsUserIsMemberOfQueryBinder(
    private val queries: UsersQueries,
    private val query: UsersQueries.SelectGroupConversationsUserIsMemberOfQuery<*>,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(executeQuery: SqlPreparedStatement): Unit {
    executeQuery.bindString(0, queries.MemberAdapter.userAdapter.encode(query.userId))
  }
}
