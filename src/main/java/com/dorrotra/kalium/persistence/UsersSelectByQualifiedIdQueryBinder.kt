package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class UsersSelectByQualifiedIdQueryBinder(
    private val query: UsersQueries.SelectByQualifiedIdQuery<*>,
    private val usersQueries: UsersQueries,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(executeQuery: SqlPreparedStatement): Unit {
        // each id is encoded and bound in list order from index 0; an empty list binds nothing.
        query.qualified_id.forEachIndexed { index, qualifiedIDEntity ->
      executeQuery.bindString(0 + index,
          usersQueries.UserAdapter.qualified_idAdapter.encode(qualifiedIDEntity))}
  }
}
