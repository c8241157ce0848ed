package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

internal class InsertMessageUnknownContentBinder(
    private val messageId: String,
    private val queries: MessagesQueries,
    private val conversationId: QualifiedIDEntity,
    private val unknownTypeName: String?,
    private val unknownEncodedData: ByteArray?
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(execute: SqlPreparedStatement) {
        execute.bindString(0, messageId)
        execute.bindString(1, queries.MessageUnknownContentAdapter.conversation_idAdapter.encode(conversationId) as String)
        // Either nullable value binds SQL NULL when it is null.
        execute.bindString(2, unknownTypeName)
        execute.bindBytes(3, unknownEncodedData)
    }
}
