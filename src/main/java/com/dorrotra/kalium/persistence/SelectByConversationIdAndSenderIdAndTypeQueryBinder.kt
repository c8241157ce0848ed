/*
 * Binds the encoded conversation id, sender user id and content type, at slots 0, 1 and 2, for a
 * lookup by conversation, sender and type.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class SelectByConversationIdAndSenderIdAndTypeQueryBinder(
    private val queries: MessagesQueries,
    private val query: MessagesQueries.SelectByConversationIdAndSenderIdAndTypeQuery<*>
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(
            0, queries.MessageAdapter.conversation_idAdapter.encode(query.conversationId)
        )
        statement.bindString(
            1, queries.MessageAdapter.sender_user_idAdapter.encode(query.senderUserId)
        )
        // Content type is encoded as in the time-filtered variant, but here it follows the sender
        // directly with no date slot.
        statement.bindString(
            2, queries.MessageAdapter.content_typeAdapter.encode(query.contentType)
        )
    }
}
