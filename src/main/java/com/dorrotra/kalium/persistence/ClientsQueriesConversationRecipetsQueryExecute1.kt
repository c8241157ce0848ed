/*
 * Binds the only parameter of the conversation receipts query at index 0: the conversation id,
 * encoded to a string through the Member table's conversation adapter.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.ClientsQueries.ConversationRecipetsQuery

private class ClientsQueriesConversationRecipetsQueryExecute1(
  private val queries: ClientsQueries,
  private val `query`: ConversationRecipetsQuery<*>,
) : Function1<SqlPreparedStatement, Unit> {
  public override fun invoke(statement: SqlPreparedStatement): Unit {
    statement.bindString(0, queries.MemberAdapter.conversationAdapter.encode(query.conversation_id))
  }
}
