/*
 * Binds the one user id parameter at index 0, encoded to a string by the Client table's user id
 * adapter.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.ClientsQueries.SelectAllClientsByUserIdQuery

private class ClientsQueriesSelectAllClientsByUserIdQueryExecute1(
  private val queries: ClientsQueries,
  private val `query`: SelectAllClientsByUserIdQuery<*>,
) : Function1<SqlPreparedStatement, Unit> {
  public override fun invoke(statement: SqlPreparedStatement): Unit {
    statement.bindString(0, queries.ClientAdapter.user_idAdapter.encode(query.user_id))
  }
}
