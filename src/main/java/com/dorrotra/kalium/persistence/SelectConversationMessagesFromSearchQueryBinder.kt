/*
 * Binds a paged search within one conversation: raw search text at 0, encoded conversation id at
 * 1, then limit and offset as Long values at 2 and 3.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class SelectConversationMessagesFromSearchQueryBinder(
    private val query: MessagesQueries.SelectConversationMessagesFromSearchQuery<*>,
    private val queries: MessagesQueries
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(
            0, query.searchQuery
        )
        statement.bindString(
            1, queries.MessageAdapter.conversation_idAdapter.encode(query.conversationId)
        )
        // Limit and offset are bound as given, with no adapter.
        statement.bindLong(2, query.limit)
        statement.bindLong(3, query.offset)
    }
}
