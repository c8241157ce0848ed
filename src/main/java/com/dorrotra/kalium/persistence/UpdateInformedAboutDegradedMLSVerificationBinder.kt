/*
 * Binds the informed flag at index 0 and the qualified id, encoded to a string through the
 * queries' adapter, at index 1 of the prepared statement.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

internal class UpdateInformedAboutDegradedMLSVerificationBinder(
    private val informed: Boolean,
    private val q: ConversationsQueries,
    private val qualifiedId: QualifiedIDEntity,
) : (SqlPreparedStatement) -> Unit {
    override operator fun invoke(statement: SqlPreparedStatement) {
        statement.bindBoolean(0, informed)
        statement.bindString(1, q.ConversationAdapter.qualified_idAdapter.encode(qualifiedId))
    }
}
