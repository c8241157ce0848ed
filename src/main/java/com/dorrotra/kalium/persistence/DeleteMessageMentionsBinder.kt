/*
 * Fills the first two parameters of a prepared statement when invoked: the message id goes in
 * first, then the encoded conversation id.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

class DeleteMessageMentionsBinder(
    private val messageId: String,
    private val queries: MessagesQueries,
    private val conversationId: QualifiedIDEntity,
) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(p1: SqlPreparedStatement) {
        p1.bindString(0, messageId)
        // The conversation id is turned into a string by the MessageMention table's
        // conversation_id adapter, so the bound value has the form that column stores.
        p1.bindString(1, queries.MessageMentionAdapter.conversation_idAdapter.encode(conversationId))
    }
}
