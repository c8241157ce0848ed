package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

/** Binds the message id and conversation id of a markMessageAsDeleted statement. */
internal class MarkMessageAsDeletedBinder7 (
  private val messageId: String,
  private val queries: MessagesQueries,
  private val conversationId: QualifiedIDEntity,
) : Function1<SqlPreparedStatement, Unit> by({
    /**
     * Index 0 holds the message id and index 1 the encoded conversation id. Keep this order.
     */
    it.bindString(0, messageId)
    it.bindString(1, queries.MessageAdapter.conversation_idAdapter.encode(conversationId))
})
