package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

// Binds the wire cell value and the encoded qualified id of the conversation.
private class UpdateWireCellBinder(
    private val wireCell: String,
    private val queries: ConversationsQueries,
    private val qualifiedId: QualifiedIDEntity,
) : Function1<SqlPreparedStatement, Unit> {

    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(0, wireCell)
        // The id goes through the column's adapter so its bound text matches how qualified ids are
        // stored.
        statement.bindString(1, queries.ConversationAdapter.qualified_idAdapter.encode(qualifiedId))
    }
}
