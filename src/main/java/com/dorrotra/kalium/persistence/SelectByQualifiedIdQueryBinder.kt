/*
 * Encodes qualified_id with the conversation qualified_id adapter and binds it as string parameter
 * 0, the single argument the select-by-qualified-id statement takes.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class SelectByQualifiedIdQueryBinder(private val queries: ConversationsQueries, private val query: ConversationsQueries.SelectByQualifiedIdQuery<*>) : (SqlPreparedStatement) -> Unit {
    override fun invoke(executeQuery: SqlPreparedStatement) {
        executeQuery.bindString(0, queries.ConversationAdapter.qualified_idAdapter.encode(query.qualified_id))
    }
}
