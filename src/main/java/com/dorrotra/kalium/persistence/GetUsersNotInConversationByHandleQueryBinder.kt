/*
 * Fills the two slots of the users-not-in-conversation-by-handle statement: slot 0 gets the
 * conversation id encoded by the member table's conversation adapter, and slot 1 gets the raw
 * search text.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetUsersNotInConversationByHandleQueryBinder(
    private val queries: UsersQueries,
    private val query: UsersQueries.GetUsersNotInConversationByHandleQuery<*>,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(executeQuery: SqlPreparedStatement): Unit {
    executeQuery.bindString(0,
        queries.MemberAdapter.conversationAdapter.encode(query.converastion_id))
    executeQuery.bindString(1, query.searchQuery)
  }
}
