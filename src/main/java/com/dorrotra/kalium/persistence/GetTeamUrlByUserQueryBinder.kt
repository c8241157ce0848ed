/*
 * Binds the query's userId to the first statement parameter, first encoding it to a string through
 * AccountsAdapter.idAdapter.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetTeamUrlByUserQueryBinder(
  private val queries: ServerConfigurationQueries,
  private val query: ServerConfigurationQueries.GetTeamUrlByUserQuery<*>,
) : (SqlPreparedStatement) -> Unit {
  public override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, queries.AccountsAdapter.idAdapter.encode(query.userId))
  }
}
