/*
 * Binds the query's qualified_id, encoded by the Conversation qualified_id adapter, to placeholder
 * 0; it is the only value this binder sets.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class SelectReceiptModeFromGroupConversationByQualifiedIdQueryBinder(
    private val queries: ConversationsQueries,
    private val query: ConversationsQueries.SelectReceiptModeFromGroupConversationByQualifiedIdQuery<*>
) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(0,
            queries.ConversationAdapter.qualified_idAdapter.encode(query.qualified_id))
    }
}
