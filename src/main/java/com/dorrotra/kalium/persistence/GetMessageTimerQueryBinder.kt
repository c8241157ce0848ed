/*
 * Binds the conversation's qualified_id, encoded by ConversationAdapter's qualified_id adapter, as
 * string parameter 0 when the message timer query executes.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetMessageTimerQueryBinder(private val queries: ConversationsQueries, private val query: ConversationsQueries.GetMessageTimerQuery<*>) : (SqlPreparedStatement) -> Unit {
    override fun invoke(executeQuery: SqlPreparedStatement) {
        executeQuery.bindString(0, queries.ConversationAdapter.qualified_idAdapter.encode(query.qualified_id))
    }
}
