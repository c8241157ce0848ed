/*
 * Binds the message timer at index 0, passed straight through so a null timer binds null, and the
 * encoded qualified id at index 1 of the statement.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

internal class UpdateMessageTimerBinder(
    private val messageTimer: Long?,
    private val q: ConversationsQueries,
    private val qualifiedId: QualifiedIDEntity,
) : (SqlPreparedStatement) -> Unit {
    override operator fun invoke(statement: SqlPreparedStatement) {
        statement.bindLong(0, messageTimer)
        statement.bindString(1, q.ConversationAdapter.qualified_idAdapter.encode(qualifiedId))
    }
}
