/*
 * Fills the twelve parameters of the main message insert, positions zero to eleven, when invoked
 * on a prepared statement. The content type, conversation id, sender id, status and visibility are
 * encoded to text by the message table's adapters. The three Instant fields are encoded to longs
 * by their adapters.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.message.MessageEntity
import kotlinx.datetime.Instant

// Binds the arguments of the message insert.
internal class MessageStatementBinder (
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
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(0, id)
        statement.bindString(1, queries.MessageAdapter.content_typeAdapter.encode(contentType))
        statement.bindString(2, queries.MessageAdapter.conversation_idAdapter.encode(conversationId))
        // The creation date must be present and is turned into a Long by its adapter.
        statement.bindLong(3, queries.MessageAdapter.creation_dateAdapter.encode(creationDate))
        statement.bindString(4, queries.MessageAdapter.sender_user_idAdapter.encode(senderUserId))
        // The sender client id is plain text with no adapter.
        statement.bindString(5, senderClientId)
        statement.bindString(6, queries.MessageAdapter.statusAdapter.encode(status))
        // A message that was never edited has a null lastEditDate. In that case let returns null
        // and the column is stored as NULL instead of an encoded time.
        statement.bindLong(7, lastEditDate?.let { queries.MessageAdapter.last_edit_dateAdapter.encode(it) })
        statement.bindString(8, queries.MessageAdapter.visibilityAdapter.encode(visibility))
        // The read-confirmation flag is bound with bindBoolean, not as a string or an encoded
        // value.
        statement.bindBoolean(9, expectsReadConfirmation)
        // The expiry interval in milliseconds goes in unchanged, and a null means no expiry value
        // is stored.
        statement.bindLong(10, expireAfterMillis)
        // The self-deletion end date follows the same null rule as the last edit date. It is
        // encoded only when it is present.
        statement.bindLong(11, selfDeletionEndDate?.let { queries.MessageAdapter.self_deletion_end_dateAdapter.encode(it) })
    }
}
