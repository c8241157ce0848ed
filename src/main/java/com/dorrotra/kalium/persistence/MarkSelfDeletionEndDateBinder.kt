/*
 * Binds a markSelfDeletionEndDate statement: the optional end date at position 0, then the encoded
 * conversation id and the message id. This order differs from the constructor's parameter order.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import kotlinx.datetime.Instant

/** Binds the parameters of the markSelfDeletionEndDate statement. */
internal class MarkSelfDeletionEndDateBinder (
  private val selfDeletionEndDate: Instant?,
  private val queries: MessagesQueries,
  private val conversationId: QualifiedIDEntity,
  private val id: String,
) : Function1<SqlPreparedStatement, Unit> by({
    /**
     * A null end date binds SQL NULL.
     */
    it.bindLong(0, selfDeletionEndDate?.let { date -> queries.MessageAdapter.self_deletion_end_dateAdapter.encode(date) })
    it.bindString(1, queries.MessageAdapter.conversation_idAdapter.encode(conversationId))
    it.bindString(2, id)
})
