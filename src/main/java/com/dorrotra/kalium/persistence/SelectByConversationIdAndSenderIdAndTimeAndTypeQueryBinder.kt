/*
 * Binds four values for a lookup by conversation, sender, time and content type, each passed
 * through its message adapter before binding.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class SelectByConversationIdAndSenderIdAndTimeAndTypeQueryBinder(
    private val queries: MessagesQueries,
    private val query: MessagesQueries.SelectByConversationIdAndSenderIdAndTimeAndTypeQuery<*>
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(
            0, queries.MessageAdapter.conversation_idAdapter.encode(query.conversationId)
        )
        statement.bindString(
            1, queries.MessageAdapter.sender_user_idAdapter.encode(query.senderUserId)
        )
        // The creation date adapter encodes to a Long, so this slot uses bindLong unlike the
        // string slots around it.
        statement.bindLong(2, queries.MessageAdapter.creation_dateAdapter.encode(query.date))
        statement.bindString(
            3, queries.MessageAdapter.content_typeAdapter.encode(query.contentType)
        )
    }
}
