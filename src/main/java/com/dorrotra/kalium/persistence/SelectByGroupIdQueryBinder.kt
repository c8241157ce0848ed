/*
 * Binds the query's mls_group_id unchanged to string parameter 0 of the select-by-group-id
 * statement.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class SelectByGroupIdQueryBinder(private val query: ConversationsQueries.SelectByGroupIdQuery<*>) : (SqlPreparedStatement) -> Unit {
    override fun invoke(executeQuery: SqlPreparedStatement) {
        executeQuery.bindString(0, query.mls_group_id)
    }
}
