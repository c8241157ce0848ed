/*
 * Binds conversationId at index 0, encoded with the Conversation table's qualified_id adapter, as
 * the statement's only parameter.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class SelectLegalHoldStatusQueryBinder(
    private val queries: ConversationsQueries,
    private val query: ConversationsQueries.SelectLegalHoldStatusQuery<*>
) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(0,
            queries.ConversationAdapter.qualified_idAdapter.encode(query.conversationId))
    }
}
