/*
 * Binds three values into parameters 0 to 2: a message id, a conversation id encoded by the
 * MessageConversationReceiptModeChangedContent adapter, and the receipt mode flag.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

class InsertConversationReceiptModeChangedBinder(
    private val messageId: String,
    private val queries: MessagesQueries,
    private val conversationId: QualifiedIDEntity,
    private val receiptMode: Boolean,
) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(p1: SqlPreparedStatement) {
        p1.bindString(0, messageId)
        p1.bindString(1, queries.MessageConversationReceiptModeChangedContentAdapter.conversation_idAdapter.encode(conversationId))
        // The receipt mode goes in through bindBoolean with no adapter, unlike the conversation
        // id.
        p1.bindBoolean(2, receiptMode)
    }
}
