/*
 * Binds two parameters: conversation_id encoded by the MessageMemberChangeContent conversation_id
 * adapter at index 0, then self_user_id as a raw string at index 1.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class WhoDeletedMeInConversationQueryBinder(
    private val queries: ConversationsQueries,
    private val query: ConversationsQueries.WhoDeletedMeInConversationQuery<*>
) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(0,
            queries.MessageMemberChangeContentAdapter.conversation_idAdapter.encode(query.conversation_id))
        statement.bindString(1, query.self_user_id)
    }
}
