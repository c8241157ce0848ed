/*
 * Binds the mls_group_id stored on a GetConversationIdByGroupIdQuery, with no conversion, as the
 * single string parameter at index 0.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetConversationIdByGroupIdQueryBinder(private val query: ConversationsQueries.GetConversationIdByGroupIdQuery<*>) : (SqlPreparedStatement) -> Unit {
    override fun invoke(executeQuery: SqlPreparedStatement) {
        executeQuery.bindString(0, query.mls_group_id)
    }
}
