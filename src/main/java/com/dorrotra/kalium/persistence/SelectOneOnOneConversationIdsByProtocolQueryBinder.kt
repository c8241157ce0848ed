/*
 * Binds two parameters: the protocol encoded by the Conversation protocol adapter at index 0, then
 * the user encoded by the Member user adapter at index 1.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class SelectOneOnOneConversationIdsByProtocolQueryBinder(
    private val queries: ConversationsQueries,
    private val query: ConversationsQueries.SelectOneOnOneConversationIdsByProtocolQuery<*>
) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(0,
            queries.ConversationAdapter.protocolAdapter.encode(query.protocol))
        statement.bindString(1,
            queries.MemberAdapter.userAdapter.encode(query.user))
    }
}
