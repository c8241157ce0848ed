/*
 * Binds the count-team-members statement's one parameter, the team id, which is already a string
 * and so goes in at slot 0 without any adapter.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class CountTeamMembersFromTeamQueryBinder(
    private val query: UsersQueries.CountTeamMembersFromTeamQuery<*>,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(executeQuery: SqlPreparedStatement): Unit {
    executeQuery.bindString(0, query.team_id)
  }
}
