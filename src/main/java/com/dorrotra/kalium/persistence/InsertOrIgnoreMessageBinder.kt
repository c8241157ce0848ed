/*
 * Turns one message's fields into statement parameters. Calling an instance with a
 * SqlPreparedStatement binds its twelve captured values to positions 0 to 11. Typed values pass
 * through the column adapters on queries.MessageAdapter, so each one arrives as a string, long or
 * boolean; queries itself is never bound.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.message.MessageEntity
import kotlinx.datetime.Instant

/** Binds the parameters of the insertOrIgnoreMessage statement. */
internal class InsertOrIgnoreMessageBinder (
  private val id: String,
  private val queries: MessagesQueries,
  private val contentType: MessageEntity.ContentType,
  private val conversationId: QualifiedIDEntity,
  private val creationDate: Instant,
  private val senderUserId: QualifiedIDEntity,
  private val senderClientId: String,
  private val status: MessageEntity.Status,
  private val lastEditDate: Instant?,
  private val visibility: MessageEntity.Visibility,
  private val expectsReadConfirmation: Boolean,
  private val expireAfterMillis: Long?,
  private val selfDeletionEndDate: Instant?,
) : Function1<SqlPreparedStatement, Unit> by({
    /**
     * Positions are zero-based and follow the statement's placeholder order, so reordering these
     * calls would put values into the wrong columns.
     */
    it.bindString(0, id)
    it.bindString(1, queries.MessageAdapter.content_typeAdapter.encode(contentType))
    it.bindString(2, queries.MessageAdapter.conversation_idAdapter.encode(conversationId))
    it.bindLong(3, queries.MessageAdapter.creation_dateAdapter.encode(creationDate))
    it.bindString(4, queries.MessageAdapter.sender_user_idAdapter.encode(senderUserId))
    it.bindString(5, senderClientId)
    it.bindString(6, queries.MessageAdapter.statusAdapter.encode(status))
    /**
     * A null lastEditDate skips the adapter and binds SQL NULL; a present one is first encoded to
     * a long.
     */
    it.bindLong(7, lastEditDate?.let { date -> queries.MessageAdapter.last_edit_dateAdapter.encode(date) })
    it.bindString(8, queries.MessageAdapter.visibilityAdapter.encode(visibility))
    it.bindBoolean(9, expectsReadConfirmation)
    /**
     * expireAfterMillis is already a Long, so it is bound directly, null included.
     */
    it.bindLong(10, expireAfterMillis)
    it.bindLong(11, selfDeletionEndDate?.let { date -> queries.MessageAdapter.self_deletion_end_dateAdapter.encode(date) })
})
