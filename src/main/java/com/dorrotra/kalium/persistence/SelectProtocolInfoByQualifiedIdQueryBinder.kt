/*
 * Binds qualified_id at index 0 after encoding it with the Conversation qualified_id adapter; no
 * other parameter is set.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class SelectProtocolInfoByQualifiedIdQueryBinder(
    private val queries: ConversationsQueries,
    private val query: ConversationsQueries.SelectProtocolInfoByQualifiedIdQuery<*>
) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(0,
            queries.ConversationAdapter.qualified_idAdapter.encode(query.qualified_id))
    }
}
