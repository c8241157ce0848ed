/*
 * Binds a single parameter, the query's protocol encoded with the Conversation protocol adapter,
 * at index 0.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class SelfConversationIdQueryBinder(
    private val queries: ConversationsQueries,
    private val query: ConversationsQueries.SelfConversationIdQuery<*>
) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(0,
            queries.ConversationAdapter.protocolAdapter.encode(query.protocol))
    }
}
