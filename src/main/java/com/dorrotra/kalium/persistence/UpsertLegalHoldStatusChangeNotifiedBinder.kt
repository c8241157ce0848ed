/*
 * Supplies an upsert statement's two parameters in index order, so the conversation id must be
 * bound at index 0 and the flag at index 1.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

// Binds the encoded conversation id and the notified flag.
private class UpsertLegalHoldStatusChangeNotifiedBinder(
    private val queries: ConversationsQueries,
    private val conversationId: QualifiedIDEntity,
    private val notified: Boolean,
) : Function1<SqlPreparedStatement, Unit> {

    override fun invoke(statement: SqlPreparedStatement) {
        // Encodes through this table column's own adapter, so the stored id matches the encoding
        // that column uses.
        statement.bindString(0, queries.ConversationLegalHoldStatusChangeNotifiedAdapter.conversation_idAdapter.encode(conversationId))
        statement.bindBoolean(1, notified)
    }
}
