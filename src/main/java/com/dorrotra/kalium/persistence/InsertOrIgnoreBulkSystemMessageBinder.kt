package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.message.MessageEntity
import kotlinx.datetime.Instant

internal class InsertOrIgnoreBulkSystemMessageBinder(
    private val id: String,
    private val queries: MessagesQueries,
    private val contentType: MessageEntity.ContentType,
    private val creationDate: Instant,
    private val senderUserId: QualifiedIDEntity,
    private val senderClientId: String,
    private val status: MessageEntity.Status,
    private val visibility: MessageEntity.Visibility,
    private val expectsReadConfirmation: Boolean
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(execute: SqlPreparedStatement) {
        execute.bindString(0, id)
        execute.bindString(1, queries.MessageAdapter.content_typeAdapter.encode(contentType) as String)
        // The Instant is encoded to a Long by its adapter before binding.
        execute.bindLong(2, queries.MessageAdapter.creation_dateAdapter.encode(creationDate))
        execute.bindString(3, queries.MessageAdapter.sender_user_idAdapter.encode(senderUserId) as String)
        execute.bindString(4, senderClientId)
        // Status and visibility are encoded and then cast to String, so each column holds the
        // adapter's text form.
        execute.bindString(5, queries.MessageAdapter.statusAdapter.encode(status) as String)
        execute.bindString(6, queries.MessageAdapter.visibilityAdapter.encode(visibility) as String)
        execute.bindBoolean(7, expectsReadConfirmation)
    }
}
