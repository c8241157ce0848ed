/*
 * Turns one result row into a value by reading twelve columns in order. Most columns are decoded
 * through the Message table's column adapters. The values go positionally to the supplied
 * twelve-argument mapper, which decides the result type. GetMessageRowFactory has the matching
 * signature.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlCursor
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.message.MessageEntity
import kotlinx.datetime.Instant

class GetMessageCursorMapper(
    private val mapper: Function12<String, MessageEntity.ContentType, QualifiedIDEntity, Instant, QualifiedIDEntity, String?, MessageEntity.Status, Instant?, MessageEntity.Visibility, Boolean, Long?, Instant?, Any>,
    private val queries: MessagesQueries,
) : Function1<SqlCursor, Any> {
    /**
     * Columns read with !! throw if the cursor returns null. Columns 5, 7, 10 and 11 may be null
     * and pass through as null.
     */
    override fun invoke(p1: SqlCursor): Any = mapper.invoke(
        p1.getString(0)!!,
        queries.MessageAdapter.content_typeAdapter.decode(p1.getString(1)!!),
        queries.MessageAdapter.conversation_idAdapter.decode(p1.getString(2)!!),
        queries.MessageAdapter.creation_dateAdapter.decode(p1.getLong(3)!!),
        queries.MessageAdapter.sender_user_idAdapter.decode(p1.getString(4)!!),
        p1.getString(5),
        queries.MessageAdapter.statusAdapter.decode(p1.getString(6)!!),
        p1.getLong(7)?.let { queries.MessageAdapter.last_edit_dateAdapter.decode(it) },
        queries.MessageAdapter.visibilityAdapter.decode(p1.getString(8)!!),
        p1.getBoolean(9)!!,
        p1.getLong(10),
        p1.getLong(11)?.let { queries.MessageAdapter.self_deletion_end_dateAdapter.decode(it) },
    )
}
