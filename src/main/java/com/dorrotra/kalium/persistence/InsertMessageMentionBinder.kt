package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

internal class InsertMessageMentionBinder(
    private val messageId: String,
    private val queries: MessagesQueries,
    private val conversationId: QualifiedIDEntity,
    private val start: Int,
    private val length: Int,
    private val userId: QualifiedIDEntity
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(execute: SqlPreparedStatement) {
        execute.bindString(0, messageId)
        execute.bindString(1, queries.MessageMentionAdapter.conversation_idAdapter.encode(conversationId) as String)
        // Start and length pass through separate adapters, each yielding the Long that bindLong
        // needs.
        execute.bindLong(2, queries.MessageMentionAdapter.startAdapter.encode(start))
        execute.bindLong(3, queries.MessageMentionAdapter.lengthAdapter.encode(length))
        execute.bindString(4, queries.MessageMentionAdapter.user_idAdapter.encode(userId) as String)
    }
}
