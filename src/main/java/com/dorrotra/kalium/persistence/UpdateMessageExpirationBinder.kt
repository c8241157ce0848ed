/*
 * Binds a self-deletion update for one message: the expiry duration in milliseconds and the end
 * instant, then the conversation and message ids that select the row.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import kotlinx.datetime.Instant

internal class UpdateMessageExpirationBinder(
    private val expire_after_millis: Long?,
    private val self_deletion_end_date: Instant?,
    private val queries: MessagesQueries,
    private val conversation_id: QualifiedIDEntity,
    private val id: String
) : Function1<SqlPreparedStatement, Unit> {

    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindLong(0, expire_after_millis)
        // A null end date stays null and is bound as SQL NULL without reaching the adapter, which
        // otherwise encodes the Instant to a Long.
        statement.bindLong(
            1,
            self_deletion_end_date?.let {
                queries.MessageAdapter.self_deletion_end_dateAdapter.encode(it)
            }
        )
        // Here the conversation id takes slot 2 and the message id slot 3, the reverse of most
        // binders in this package.
        statement.bindString(2, queries.MessageAdapter.conversation_idAdapter.encode(conversation_id))
        statement.bindString(3, id)
    }
}
