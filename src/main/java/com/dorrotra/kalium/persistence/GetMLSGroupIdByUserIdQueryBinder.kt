/*
 * Binds the userId at index 0 after encoding it with the member table's user adapter, not a
 * conversation adapter, because the value is compared with a member column.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetMLSGroupIdByUserIdQueryBinder(private val queries: ConversationsQueries, private val query: ConversationsQueries.GetMLSGroupIdByUserIdQuery<*>) : (SqlPreparedStatement) -> Unit {
    override fun invoke(executeQuery: SqlPreparedStatement) {
        executeQuery.bindString(0, queries.MemberAdapter.userAdapter.encode(query.userId))
    }
}
