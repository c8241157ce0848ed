/*
 * Binds new text for one message's text-content row, selected by message id and conversation id,
 * in three zero-based slots.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

internal class UpdateMessageTextContentBinder(
    private val text_body: String,
    private val message_id: String,
    private val queries: MessagesQueries,
    private val conversation_id: QualifiedIDEntity
) : Function1<SqlPreparedStatement, Unit> {

    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(0, text_body)
        statement.bindString(1, message_id)
        // The conversation id is encoded with the text-content table's adapter here, not the
        // message table's.
        statement.bindString(2, queries.MessageTextContentAdapter.conversation_idAdapter.encode(conversation_id))
    }
}
