/*
 * Encodes the query's qualified_id through the conversation table's qualified_id adapter and binds
 * the resulting string as parameter 0 of the statement.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetCellNameQueryBinder(private val queries: ConversationsQueries, private val query: ConversationsQueries.GetCellNameQuery<*>) : (SqlPreparedStatement) -> Unit {
    override fun invoke(executeQuery: SqlPreparedStatement) {
        executeQuery.bindString(0, queries.ConversationAdapter.qualified_idAdapter.encode(query.qualified_id))
    }
}
