package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

/** Binds the message id and conversation id of a markMessageAsDeleted statement. */
internal class MarkMessageAsDeletedBinder8 (
  private val messageId: String,
  private val queries: MessagesQueries,
  private val conversationId: QualifiedIDEntity,
) : Function1<SqlPreparedStatement, Unit> by({
    /**
     * The conversation id is encoded by the column adapter so it equals the stored column form.
     */
    it.bindString(0, messageId)
    it.bindString(1, queries.MessageAdapter.conversation_idAdapter.encode(conversationId))
})
