/*
 * Fills a prepared statement for the sender lookup: the raw message id goes to slot 0 and the
 * adapter-encoded conversation id to slot 1.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetMessageSenderIdQueryBinder(
    private val query: MessagesQueries.GetMessageSenderIdQuery<*>,
    private val queries: MessagesQueries
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(
            0, query.id
        )
        statement.bindString(
            1, queries.MessageAdapter.conversation_idAdapter.encode(query.conversation_id)
        )
    }
}
