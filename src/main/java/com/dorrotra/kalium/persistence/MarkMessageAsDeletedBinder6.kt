package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

/** Binds the message id and conversation id of a markMessageAsDeleted statement. */
internal class MarkMessageAsDeletedBinder6 (
  private val messageId: String,
  private val queries: MessagesQueries,
  private val conversationId: QualifiedIDEntity,
) : Function1<SqlPreparedStatement, Unit> by({
    /**
     * The conversation id goes through the column adapter, not toString, so it matches stored
     * values.
     */
    it.bindString(0, messageId)
    it.bindString(1, queries.MessageAdapter.conversation_idAdapter.encode(conversationId))
})
