/*
 * Binds a conversation's date and qualified id into a prepared statement, encoding both through
 * the adapters held by the queries object.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import kotlinx.datetime.Instant

internal class UpdateConversationNotificationsDateBinder(
    private val date: Instant?,
    private val q: ConversationsQueries,
    private val qualifiedId: QualifiedIDEntity,
) : (SqlPreparedStatement) -> Unit {
    override operator fun invoke(statement: SqlPreparedStatement) {
        // A null date binds null; otherwise the adapter's encoded value is converted to Long and
        // bound at index 0.
        statement.bindLong(0, date?.let { q.ConversationAdapter.last_notified_dateAdapter.encode(it) }?.toLong())
        statement.bindString(1, q.ConversationAdapter.qualified_idAdapter.encode(qualifiedId))
    }
}
