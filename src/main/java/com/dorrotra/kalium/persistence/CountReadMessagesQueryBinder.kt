/*
 * Binds message ids, then the encoded conversation id, then the encoded read status to a prepared
 * statement, so the trailing slots shift by the number of ids.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class CountReadMessagesQueryBinder(
    private val query: MessagesQueries.CountReadMessagesQuery<*>,
    private val queries: MessagesQueries
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        query.ids.forEachIndexed { index, item ->
            statement.bindString(
                index, item
            )
        }
        statement.bindString(
            query.ids.size,
            queries.MessageAdapter.conversation_idAdapter.encode(query.conversationId)
        )
        // With three ids at 0 to 2, the conversation id sits at 3 and the status at 4.
        statement.bindString(
            query.ids.size + 1, queries.MessageAdapter.statusAdapter.encode(query.readStatus)
        )
    }
}
