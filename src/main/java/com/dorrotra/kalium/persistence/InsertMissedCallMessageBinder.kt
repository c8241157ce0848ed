package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

internal class InsertMissedCallMessageBinder(
    private val messageId: String,
    private val queries: MessagesQueries,
    private val conversationId: QualifiedIDEntity,
    private val callerId: QualifiedIDEntity
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(execute: SqlPreparedStatement) {
        // Parameter indices run from zero, in the order of the statement's placeholders.
        execute.bindString(0, messageId)
        execute.bindString(1, queries.MessageMissedCallContentAdapter.conversation_idAdapter.encode(conversationId) as String)
        execute.bindString(2, queries.MessageMissedCallContentAdapter.caller_idAdapter.encode(callerId) as String)
    }
}
