/*
 * Fills a prepared statement for a count by conversation and visibility, encoding each value
 * through the message adapters before binding it.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class CountByConversationIdAndVisibilityQueryBinder(
    private val queries: MessagesQueries,
    private val query: MessagesQueries.CountByConversationIdAndVisibilityQuery<*>
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(
            0, queries.MessageAdapter.conversation_idAdapter.encode(query.conversation_id)
        )
        // Visibility values fill slots 1 onward after the conversation id at 0; with three values
        // they take 1, 2 and 3.
        query.visibility.forEachIndexed { index, item ->
            statement.bindString(
                index + 1, queries.MessageAdapter.visibilityAdapter.encode(item)
            )
        }
    }
}
