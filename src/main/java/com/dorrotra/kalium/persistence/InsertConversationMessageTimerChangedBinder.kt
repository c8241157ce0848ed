/*
 * Fills parameters 0 to 2 of a prepared statement with a message id, an adapter-encoded
 * conversation id and an optional timer.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

class InsertConversationMessageTimerChangedBinder(
    private val messageId: String,
    private val queries: MessagesQueries,
    private val conversationId: QualifiedIDEntity,
    private val messageTimer: Long?,
) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(p1: SqlPreparedStatement) {
        p1.bindString(0, messageId)
        p1.bindString(1, queries.MessageConversationTimerChangedContentAdapter.conversation_idAdapter.encode(conversationId))
        // A null timer is bound as a nullable long, so the parameter is empty rather than zero.
        p1.bindLong(2, messageTimer)
    }
}
