/*
 * Binds the query's userId to the first statement parameter after encoding it to a string with
 * AccountsAdapter.idAdapter.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetByUserQueryBinder(
  private val queries: ServerConfigurationQueries,
  private val query: ServerConfigurationQueries.GetByUserQuery<*>,
) : (SqlPreparedStatement) -> Unit {
  public override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, queries.AccountsAdapter.idAdapter.encode(query.userId))
  }
}
