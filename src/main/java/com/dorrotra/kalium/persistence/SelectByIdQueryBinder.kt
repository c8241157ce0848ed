/*
 * Binds a message id to slot 0 and the adapter-encoded conversation id to slot 1 for a lookup of
 * one message.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class SelectByIdQueryBinder(
    private val query: MessagesQueries.SelectByIdQuery<*>,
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
