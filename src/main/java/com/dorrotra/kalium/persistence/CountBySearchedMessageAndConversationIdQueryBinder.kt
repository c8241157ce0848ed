/*
 * Binds a search text and an adapter-encoded conversation id to a prepared statement, in that
 * order, when invoked.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class CountBySearchedMessageAndConversationIdQueryBinder(
    private val query: MessagesQueries.CountBySearchedMessageAndConversationIdQuery<*>,
    private val queries: MessagesQueries
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        // The search text is bound as given, with no adapter, while the conversation id is encoded
        // first.
        statement.bindString(
            0, query.searchQuery
        )
        statement.bindString(
            1, queries.MessageAdapter.conversation_idAdapter.encode(query.conversationId)
        )
    }
}
