/*
 * Binds a visibility change for one message to a prepared statement in three zero-based slots,
 * selecting the row by message id and encoded conversation id.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.message.MessageEntity

internal class UpdateAssetContentVisibilityBinder(
    private val queries: MessagesQueries,
    private val visibility: MessageEntity.Visibility,
    private val messageId: String,
    private val conversationId: QualifiedIDEntity
) : Function1<SqlPreparedStatement, Unit> {

    override fun invoke(statement: SqlPreparedStatement) {
        // The visibility value is bound as text, so it passes through the message adapter's
        // encoder rather than being bound directly.
        statement.bindString(0, queries.MessageAdapter.visibilityAdapter.encode(visibility))
        statement.bindString(1, messageId)
        statement.bindString(2, queries.MessageAdapter.conversation_idAdapter.encode(conversationId))
    }
}
