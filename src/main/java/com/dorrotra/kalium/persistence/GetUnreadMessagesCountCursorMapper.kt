/*
 * Reads a row's first column as a conversation id, decoded by the Message table's conversation_id
 * adapter. It reads the second as a count that must not be null. Both values go to the supplied
 * mapper.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlCursor
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

class GetUnreadMessagesCountCursorMapper(
    private val mapper: Function2<QualifiedIDEntity, Long, Any>,
    private val queries: MessagesQueries,
) : Function1<SqlCursor, Any> {
    override fun invoke(p1: SqlCursor): Any = mapper.invoke(
        queries.MessageAdapter.conversation_idAdapter.decode(p1.getString(0)!!),
        p1.getLong(1)!!,
    )
}
