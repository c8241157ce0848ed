/*
 * Binds the group id held by a ConversationIDByGroupIdQuery as the statement's only string
 * parameter, at index 0.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class ConversationIDByGroupIdQueryBinder(private val query: ConversationsQueries.ConversationIDByGroupIdQuery<*>) : (SqlPreparedStatement) -> Unit {
    override fun invoke(executeQuery: SqlPreparedStatement) {
        executeQuery.bindString(0, query.groupId)
    }
}
