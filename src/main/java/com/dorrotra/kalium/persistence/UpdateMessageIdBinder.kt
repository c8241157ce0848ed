/*
 * Binds a message id change: slot 0 holds the new id, slot 1 the old id being replaced, and slot 2
 * the encoded conversation id, so the change is limited to one conversation.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

internal class UpdateMessageIdBinder(
    private val newId: String,
    private val oldId: String,
    private val queries: MessagesQueries,
    private val conversationId: QualifiedIDEntity
) : Function1<SqlPreparedStatement, Unit> {

    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(0, newId)
        statement.bindString(1, oldId)
        statement.bindString(2, queries.MessageAdapter.conversation_idAdapter.encode(conversationId))
    }
}
