/*
 * Binds the query's conversationId at index 0, encoding it with the
 * ConversationLegalHoldStatusChangeNotified conversation_id adapter rather than the Conversation
 * table's adapter.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class SelectLegalHoldStatusChangeNotifiedQueryBinder(
    private val queries: ConversationsQueries,
    private val query: ConversationsQueries.SelectLegalHoldStatusChangeNotifiedQuery<*>
) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(0,
            queries.ConversationLegalHoldStatusChangeNotifiedAdapter.conversation_idAdapter.encode(query.conversationId))
    }
}
