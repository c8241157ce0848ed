/*
 * Binds the clientId of a GetMLSGroupIdAndUserIdByClientIdQuery directly as string parameter 0; no
 * adapter is involved, so the value is not converted.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetMLSGroupIdAndUserIdByClientIdQueryBinder(private val query: ConversationsQueries.GetMLSGroupIdAndUserIdByClientIdQuery<*>) : (SqlPreparedStatement) -> Unit {
    override fun invoke(executeQuery: SqlPreparedStatement) {
        executeQuery.bindString(0, query.clientId)
    }
}
