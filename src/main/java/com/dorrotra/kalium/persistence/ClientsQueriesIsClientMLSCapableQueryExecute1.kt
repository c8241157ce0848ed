/*
 * Binds the capability query's two parameters in order. The user id, encoded by the Client user id
 * adapter, goes at index 0.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.ClientsQueries.IsClientMLSCapableQuery

private class ClientsQueriesIsClientMLSCapableQueryExecute1(
  private val queries: ClientsQueries,
  private val `query`: IsClientMLSCapableQuery<*>,
) : Function1<SqlPreparedStatement, Unit> {
  public override fun invoke(statement: SqlPreparedStatement): Unit {
    statement.bindString(0, queries.ClientAdapter.user_idAdapter.encode(query.user_id))
    // The client id is bound unchanged at index 1, with no adapter.
    statement.bindString(1, query.client_id)
  }
}
