/*
 * Fills the one placeholder of a conversation-type lookup by encoding qualified_id through
 * ConversationAdapter's qualified_id adapter and binding that string at index 0.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetConversationTypeByIdQueryBinder(private val queries: ConversationsQueries, private val query: ConversationsQueries.GetConversationTypeByIdQuery<*>) : (SqlPreparedStatement) -> Unit {
    override fun invoke(executeQuery: SqlPreparedStatement) {
        executeQuery.bindString(0, queries.ConversationAdapter.qualified_idAdapter.encode(query.qualified_id))
    }
}
