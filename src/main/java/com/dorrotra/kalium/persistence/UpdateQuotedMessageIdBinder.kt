/*
 * Binds quoted_message_id to slot 0, quotedMessageIdSecond to slot 1 and the encoded conversation
 * id to slot 2 of a prepared statement.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

internal class UpdateQuotedMessageIdBinder(
    private val quoted_message_id: String,
    private val quotedMessageIdSecond: String,
    private val queries: MessagesQueries,
    private val conversation_id: QualifiedIDEntity
) : Function1<SqlPreparedStatement, Unit> {

    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(0, quoted_message_id)
        statement.bindString(1, quotedMessageIdSecond)
        // As in the text-content binder, the conversation id is encoded with the text-content
        // table's adapter rather than the message table's.
        statement.bindString(2, queries.MessageTextContentAdapter.conversation_idAdapter.encode(conversation_id))
    }
}
