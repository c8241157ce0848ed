/*
 * Binds the conversation id, encoded by the member table's conversation adapter, into slot 0, then
 * repeats the same search text in slots 1, 2 and 3, because each slot needs its own binding even
 * when the value is shared.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetUsersNotInConversationByNameOrHandleOrEmailQueryBinder(
    private val queries: UsersQueries,
    private val query: UsersQueries.GetUsersNotInConversationByNameOrHandleOrEmailQuery<*>,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(executeQuery: SqlPreparedStatement): Unit {
    executeQuery.bindString(0,
        queries.MemberAdapter.conversationAdapter.encode(query.converastion_id))
    executeQuery.bindString(1, query.searchQuery)
    executeQuery.bindString(2, query.searchQuery)
    executeQuery.bindString(3, query.searchQuery)
  }
}
