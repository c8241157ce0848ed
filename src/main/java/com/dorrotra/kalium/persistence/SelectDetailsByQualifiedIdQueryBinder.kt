/*
 * Binds every qualified id in the list to consecutive slots starting at 0, each encoded by the
 * user table's qualified id adapter, so the number of slots filled equals the list size.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class SelectDetailsByQualifiedIdQueryBinder(
    private val query: UsersQueries.SelectDetailsByQualifiedIdQuery<*>,
    private val usersQueries: UsersQueries,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(executeQuery: SqlPreparedStatement): Unit {
        query.qualified_id.forEachIndexed { index, qualifiedIDEntity ->
      executeQuery.bindString(0 + index,
          usersQueries.UserAdapter.qualified_idAdapter.encode(qualifiedIDEntity))}
  }
}
