/*
 * Binds a message id, an encoded conversation id and a new conversation name to parameters 0 to 2.
 * The id is encoded with the MessageConversationChangedContent adapter.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

class InsertConversationRenamedMessageBinder(
    private val messageId: String,
    private val queries: MessagesQueries,
    private val conversationId: QualifiedIDEntity,
    private val conversationName: String,
) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(p1: SqlPreparedStatement) {
        p1.bindString(0, messageId)
        p1.bindString(1, queries.MessageConversationChangedContentAdapter.conversation_idAdapter.encode(conversationId))
        // The name is bound exactly as given, without any adapter.
        p1.bindString(2, conversationName)
    }
}
