/*
 * Binds the three parameters of a markMessageAsEdited statement in this order: the edit date, the
 * message id, then the encoded conversation id. queries only supplies the column adapters.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import kotlinx.datetime.Instant

/** Binds the parameters of the markMessageAsEdited statement. */
internal class MarkMessageAsEditedBinder (
  private val lastEditDate: Instant?,
  private val id: String,
  private val queries: MessagesQueries,
  private val conversationId: QualifiedIDEntity,
) : Function1<SqlPreparedStatement, Unit> by({
    /**
     * A null lastEditDate binds SQL NULL without calling the adapter.
     */
    it.bindLong(0, lastEditDate?.let { date -> queries.MessageAdapter.last_edit_dateAdapter.encode(date) })
    it.bindString(1, id)
    it.bindString(2, queries.MessageAdapter.conversation_idAdapter.encode(conversationId))
})
