/*
 * Binds four parameters in placeholder order: protocol and type encoded through Conversation
 * adapters, then teamId unencoded.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class SelectConversationIdsQueryBinder(
    private val queries: ConversationsQueries,
    private val query: ConversationsQueries.SelectConversationIdsQuery<*>
) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(0,
            queries.ConversationAdapter.protocolAdapter.encode(query.protocol))
        statement.bindString(1,
            queries.ConversationAdapter.typeAdapter.encode(query.type))
        // The same teamId fills both placeholders 2 and 3, so leaving out either binding would
        // leave that slot unset.
        statement.bindString(2, query.teamId)
        statement.bindString(3, query.teamId)
    }
}
