/*
 * Binds the query's qualified_id, encoded through the Conversation qualified_id adapter, as the
 * single statement parameter at index 0.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class SelectIsChannelQueryBinder(
    private val queries: ConversationsQueries,
    private val query: ConversationsQueries.SelectIsChannelQuery<*>
) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(0,
            queries.ConversationAdapter.qualified_idAdapter.encode(query.qualified_id))
    }
}
