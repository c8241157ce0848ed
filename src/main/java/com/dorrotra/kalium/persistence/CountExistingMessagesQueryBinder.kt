/*
 * Binds a list of message ids followed by an adapter-encoded conversation id to a prepared
 * statement.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class CountExistingMessagesQueryBinder(
    private val query: MessagesQueries.CountExistingMessagesQuery<*>,
    private val queries: MessagesQueries
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        query.ids.forEachIndexed { index, item ->
            statement.bindString(
                index, item
            )
        }
        // The conversation id takes the slot right after the ids: with two ids at 0 and 1, it
        // lands at 2.
        statement.bindString(
            query.ids.size,
            queries.MessageAdapter.conversation_idAdapter.encode(query.conversationId)
        )
    }
}
