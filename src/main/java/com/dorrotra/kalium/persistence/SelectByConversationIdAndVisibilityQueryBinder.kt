/*
 * Binds a paged lookup by conversation and visibility: conversation id first, one slot per
 * visibility value, then limit and offset.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class SelectByConversationIdAndVisibilityQueryBinder(
    private val queries: MessagesQueries,
    private val query: MessagesQueries.SelectByConversationIdAndVisibilityQuery<*>
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(
            0, queries.MessageAdapter.conversation_idAdapter.encode(query.conversationId)
        )
        query.visibility.forEachIndexed { index, item ->
            statement.bindString(
                index + 1, queries.MessageAdapter.visibilityAdapter.encode(item)
            )
        }
        // Limit and offset follow the visibility slots; with two visibility values at 1 and 2,
        // limit lands at 3 and offset at 4.
        statement.bindLong(query.visibility.size + 1, query.limit)
        statement.bindLong(query.visibility.size + 2, query.offset)
    }
}
