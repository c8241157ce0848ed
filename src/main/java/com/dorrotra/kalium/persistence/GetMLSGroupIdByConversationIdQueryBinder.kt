/*
 * Encodes the conversationId with ConversationAdapter's qualified_id adapter and binds the encoded
 * string at index 0, the only parameter of this MLS group id lookup.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetMLSGroupIdByConversationIdQueryBinder(private val queries: ConversationsQueries, private val query: ConversationsQueries.GetMLSGroupIdByConversationIdQuery<*>) : (SqlPreparedStatement) -> Unit {
    override fun invoke(executeQuery: SqlPreparedStatement) {
        executeQuery.bindString(0, queries.ConversationAdapter.qualified_idAdapter.encode(query.conversationId))
    }
}
