/*
 * Encodes user_id with the user table's qualified_id adapter, rather than the conversation one,
 * and binds it at index 0 for the active one-on-one conversation query.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class SelectActiveOneOnOneConversationQueryBinder(private val queries: ConversationsQueries, private val query: ConversationsQueries.SelectActiveOneOnOneConversationQuery<*>) : (SqlPreparedStatement) -> Unit {
    override fun invoke(executeQuery: SqlPreparedStatement) {
        executeQuery.bindString(0, queries.UserAdapter.qualified_idAdapter.encode(query.user_id))
    }
}
