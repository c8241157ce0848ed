/*
 * Binds the query's conversationId as string parameter 0, after encoding it with the conversation
 * table's qualified_id adapter so it takes the column's stored form.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetGuestRoomLinkByConversationIdQueryBinder(private val queries: ConversationsQueries, private val query: ConversationsQueries.GetGuestRoomLinkByConversationIdQuery<*>) : (SqlPreparedStatement) -> Unit {
    override fun invoke(executeQuery: SqlPreparedStatement) {
        executeQuery.bindString(0, queries.ConversationAdapter.qualified_idAdapter.encode(query.conversationId))
    }
}
