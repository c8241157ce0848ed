/*
 * Binds two slots: the message id as a plain string at slot 0, and the conversation id at slot 1,
 * encoded by the message table's conversation id adapter.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class SelectNameByMessageIdQueryBinder(
    private val query: UsersQueries.SelectNameByMessageIdQuery<*>,
    private val usersQueries: UsersQueries,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(executeQuery: SqlPreparedStatement): Unit {
    executeQuery.bindString(0, query.messageId)
    executeQuery.bindString(1,
        usersQueries.MessageAdapter.conversation_idAdapter.encode(query.conversationId))
  }
}
