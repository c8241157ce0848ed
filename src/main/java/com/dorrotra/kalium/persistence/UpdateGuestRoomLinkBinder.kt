/*
 * Binds a guest room link and its password flag at indexes 0 and 1, then the conversation id
 * encoded by the queries' adapter at index 2; the indexes must match the statement's placeholder
 * order.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

internal class UpdateGuestRoomLinkBinder(
    private val link: String,
    private val isPasswordProtected: Boolean,
    private val q: ConversationsQueries,
    private val conversationId: QualifiedIDEntity,
) : (SqlPreparedStatement) -> Unit {
    override operator fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(0, link)
        statement.bindBoolean(1, isPasswordProtected)
        statement.bindString(2, q.ConversationAdapter.qualified_idAdapter.encode(conversationId))
    }
}
