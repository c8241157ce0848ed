/*
 * Supplies the parameter for a last-read-date lookup by encoding the query's qualified_id with the
 * conversation qualified_id adapter and binding it as string parameter 0.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetConversationLastReadDateQueryBinder(private val queries: ConversationsQueries, private val query: ConversationsQueries.GetConversationLastReadDateQuery<*>) : (SqlPreparedStatement) -> Unit {
    override fun invoke(executeQuery: SqlPreparedStatement) {
        executeQuery.bindString(0, queries.ConversationAdapter.qualified_idAdapter.encode(query.qualified_id))
    }
}
