/*
 * Binds one parameter, the query's conversationId encoded through the Conversation qualified_id
 * adapter, at index 0 of the statement for SelectDegradedConversationNotifiedQuery.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class SelectDegradedConversationNotifiedQueryBinder(
    private val queries: ConversationsQueries,
    private val query: ConversationsQueries.SelectDegradedConversationNotifiedQuery<*>
) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(0,
            queries.ConversationAdapter.qualified_idAdapter.encode(query.conversationId))
    }
}
