/*
 * Binds the conversation id at index 0, encoded to its stored string form through the Member
 * table's conversation adapter, the same adapter the receipts query uses.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.ClientsQueries.SelectAllClientsByConversationQuery

private class ClientsQueriesSelectAllClientsByConversationQueryExecute1(
  private val queries: ClientsQueries,
  private val `query`: SelectAllClientsByConversationQuery<*>,
) : Function1<SqlPreparedStatement, Unit> {
  public override fun invoke(statement: SqlPreparedStatement): Unit {
    statement.bindString(0, queries.MemberAdapter.conversationAdapter.encode(query.conversation_id))
  }
}
