/*
 * Binds a message id and a conversation id into the first two statement parameters. The id is
 * encoded with the MessageConversationProtocolChangedDuringACallContent adapter, and no protocol
 * value is bound.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

class InsertConversationProtocolChangedDuringACallBinder(
    private val messageId: String,
    private val queries: MessagesQueries,
    private val conversationId: QualifiedIDEntity,
) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(p1: SqlPreparedStatement) {
        p1.bindString(0, messageId)
        p1.bindString(1, queries.MessageConversationProtocolChangedDuringACallContentAdapter.conversation_idAdapter.encode(conversationId))
    }
}
