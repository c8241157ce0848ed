/*
 * Binds the user id at index 0, encoded by the Client user id adapter, then the client id string
 * unchanged at index 1.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.ClientsQueries.SelectByUserAndClientIdQuery

private class ClientsQueriesSelectByUserAndClientIdQueryExecute1(
  private val queries: ClientsQueries,
  private val `query`: SelectByUserAndClientIdQuery<*>,
) : Function1<SqlPreparedStatement, Unit> {
  public override fun invoke(statement: SqlPreparedStatement): Unit {
    statement.bindString(0, queries.ClientAdapter.user_idAdapter.encode(query.user_id))
    statement.bindString(1, query.client_id)
  }
}
