/*
 * Supplies the count-contacts statement's one parameter, the self user's id, turned into a string
 * by the user table's qualified id adapter.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class CountContactsQueryBinder(
    private val queries: UsersQueries,
    private val query: UsersQueries.CountContactsQuery<*>,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(executeQuery: SqlPreparedStatement): Unit {
    executeQuery.bindString(0, queries.UserAdapter.qualified_idAdapter.encode(query.self_user_id))
  }
}
