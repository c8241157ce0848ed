/*
 * Binds a message id and the adapter-encoded conversation id, at slots 0 and 1, for the
 * needs-to-be-notified statement.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class NeedsToBeNotifiedQueryBinder(
    private val query: MessagesQueries.NeedsToBeNotifiedQuery<*>,
    private val queries: MessagesQueries
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(
            0, query.id
        )
        statement.bindString(
            1, queries.MessageAdapter.conversation_idAdapter.encode(query.conversationId)
        )
    }
}
