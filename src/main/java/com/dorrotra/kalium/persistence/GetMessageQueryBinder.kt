/*
 * Binds a message id at slot 0 and the adapter-encoded conversation id at slot 1 of a prepared
 * statement when invoked.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetMessageQueryBinder(
    private val query: MessagesQueries.GetMessageQuery<*>,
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
