/*
 * Binds each conversation id from a list to consecutive slots starting at 0, encoding non-null ids
 * through the last-message adapter.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class SelectLastMessagesByConversationIdsQueryBinder(
    private val query: MessagesQueries.SelectLastMessagesByConversationIdsQuery<*>,
    private val queries: MessagesQueries
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        query.conversationIds.forEachIndexed { index, item ->
            statement.bindString(
                index,
                item?.let{
                            queries.LastMessageAdapter.conversation_idAdapter.encode(it)
                        }
            )
        }
    }
}
