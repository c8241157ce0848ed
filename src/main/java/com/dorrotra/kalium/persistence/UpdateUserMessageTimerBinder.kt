package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

// Binds the user message timer and the encoded qualified id of the conversation.
private class UpdateUserMessageTimerBinder(
    private val userMessageTimer: Long?,
    private val queries: ConversationsQueries,
    private val qualifiedId: QualifiedIDEntity,
) : Function1<SqlPreparedStatement, Unit> {

    override fun invoke(statement: SqlPreparedStatement) {
        // Slot 0 is the timer, where null binds SQL NULL; slot 1 is the id, encoded by the
        // column's own adapter.
        statement.bindLong(0, userMessageTimer)
        statement.bindString(1, queries.ConversationAdapter.qualified_idAdapter.encode(qualifiedId))
    }
}
