package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

internal class InsertNewConversationReceiptModeBinder(
    private val messageId: String,
    private val queries: MessagesQueries,
    private val conversationId: QualifiedIDEntity,
    private val receiptMode: Boolean
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(execute: SqlPreparedStatement) {
        execute.bindString(0, messageId)
        execute.bindString(
            1,
            queries.MessageNewConversationReceiptModeContentAdapter.conversation_idAdapter.encode(conversationId) as String
        )
        // The flag is bound directly as a Boolean, with no adapter in between.
        execute.bindBoolean(2, receiptMode)
    }
}
