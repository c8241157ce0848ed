/*
 * Binds the conversation id first, encoded by the Member conversation adapter. It then binds each
 * user id from the list, encoded through the Client user id adapter.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.ClientsQueries.SelectRecipientsByConversationAndUserIdQuery

private class ClientsQueriesSelectRecipientsByConversationAndUserIdQueryExecute1(
  private val queries: ClientsQueries,
  private val `query`: SelectRecipientsByConversationAndUserIdQuery<*>,
) : Function1<SqlPreparedStatement, Unit> {
  public override fun invoke(statement: SqlPreparedStatement): Unit {
    val conversationCol = queries.MemberAdapter.conversationAdapter.encode(query.conversation_id)
    statement.bindString(0, conversationCol)
    // Index 0 already holds the conversation, so list entries shift up by one. With two user ids
    // they land at indexes 1 and 2, and an empty list leaves only index 0 bound.
    query.userIdList.forEachIndexed { index, _user_id ->
      statement.bindString(index + 1, queries.ClientAdapter.user_idAdapter.encode(_user_id))
    }
  }
}
