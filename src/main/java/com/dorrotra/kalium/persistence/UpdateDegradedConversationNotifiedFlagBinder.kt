/*
 * Binds the notified flag at index 0 and the conversation's qualified id, encoded to a string by
 * the queries' adapter, at index 1 of a prepared statement.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

internal class UpdateDegradedConversationNotifiedFlagBinder(
    private val notified: Boolean,
    private val q: ConversationsQueries,
    private val qualifiedId: QualifiedIDEntity,
) : (SqlPreparedStatement) -> Unit {
    override operator fun invoke(statement: SqlPreparedStatement) {
        statement.bindBoolean(0, notified)
        statement.bindString(1, q.ConversationAdapter.qualified_idAdapter.encode(qualifiedId))
    }
}
