/*
 * Binds a list of user ids of any length, followed by a single team id.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class IsOneUserATeamMemberQueryBinder(
    private val query: UsersQueries.IsOneUserATeamMemberQuery<*>,
    private val usersQueries: UsersQueries,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(executeQuery: SqlPreparedStatement): Unit {
        // With ids [a, b, c] the encoded ids fill slots 0, 1 and 2 and the team id lands in slot
        // 3; an empty list puts the team id in slot 0.
        query.userIdList.forEachIndexed { index, qualifiedIDEntity ->
      executeQuery.bindString(0 + index,
          usersQueries.UserAdapter.qualified_idAdapter.encode(qualifiedIDEntity))}
    // the team id follows the user id parameters
    executeQuery.bindString(query.userIdList.size, query.teamId)
  }
}
