package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

/** Binds the message id and conversation id of a markMessageAsDeleted statement. */
internal class MarkMessageAsDeletedBinder1 (
  private val messageId: String,
  private val queries: MessagesQueries,
  private val conversationId: QualifiedIDEntity,
) : Function1<SqlPreparedStatement, Unit> by({
    /**
     * The message id goes to index 0 and the adapter-encoded conversation id to index 1. Swapping
     * them breaks placeholder matching.
     */
    it.bindString(0, messageId)
    it.bindString(1, queries.MessageAdapter.conversation_idAdapter.encode(conversationId))
})
