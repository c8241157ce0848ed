/*
 * Binds a list of user ids of any length, encoding each one through the Client table's user id
 * adapter.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.ClientsQueries.SelectAllClientsByUserIdListQuery

private class ClientsQueriesSelectAllClientsByUserIdListQueryExecute1(
  private val `query`: SelectAllClientsByUserIdListQuery<*>,
  private val queries: ClientsQueries,
) : Function1<SqlPreparedStatement, Unit> {
  public override fun invoke(statement: SqlPreparedStatement): Unit {
    // Each id gets its own index starting at 0, so three ids fill indexes 0, 1 and 2. An empty
    // list binds nothing.
    query.userIds.forEachIndexed { index, _user_id ->
      statement.bindString(index, queries.ClientAdapter.user_idAdapter.encode(_user_id))
    }
  }
}
