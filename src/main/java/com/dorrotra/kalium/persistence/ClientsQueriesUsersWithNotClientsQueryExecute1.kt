/*
 * Binds each user id from the list at its own index starting at 0. Each id is encoded through the
 * User table's qualified id adapter rather than the Client adapter.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.ClientsQueries.UsersWithNotClientsQuery

private class ClientsQueriesUsersWithNotClientsQueryExecute1(
  private val `query`: UsersWithNotClientsQuery<*>,
  private val queries: ClientsQueries,
) : Function1<SqlPreparedStatement, Unit> {
  public override fun invoke(statement: SqlPreparedStatement): Unit {
    // An empty list binds nothing, and the ids are bound in list order.
    query.userIds.forEachIndexed { index, _user_id ->
      statement.bindString(index, queries.UserAdapter.qualified_idAdapter.encode(_user_id))
    }
  }
}
