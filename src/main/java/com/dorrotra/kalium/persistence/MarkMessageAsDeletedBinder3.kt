package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

/** Binds the message id and conversation id of a markMessageAsDeleted statement. */
internal class MarkMessageAsDeletedBinder3 (
  private val messageId: String,
  private val queries: MessagesQueries,
  private val conversationId: QualifiedIDEntity,
) : Function1<SqlPreparedStatement, Unit> by({
    /**
     * The message id is at index 0 and the encoded conversation id at index 1. The order must
     * follow the placeholders.
     */
    it.bindString(0, messageId)
    it.bindString(1, queries.MessageAdapter.conversation_idAdapter.encode(conversationId))
})
