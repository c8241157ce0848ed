/*
 * Binds the one parameter of the users-not-part-of-the-conversation statement: the conversation id
 * at slot 0, encoded by the member table's conversation adapter rather than the user table's.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetUsersNotPartOfTheConversationQueryBinder(
    private val queries: UsersQueries,
    private val query: UsersQueries.GetUsersNotPartOfTheConversationQuery<*>,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(executeQuery: SqlPreparedStatement): Unit {
    executeQuery.bindString(0,
        queries.MemberAdapter.conversationAdapter.encode(query.converastion_id))
  }
}
