/*
 * Binds a legal hold status update: the status is encoded once through the queries' adapter and
 * bound as a string, with the encoded qualified id at index 1.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity

internal class UpdateLegalHoldStatusBinder(
    private val q: ConversationsQueries,
    private val conversationEntityLegalHoldStatus: ConversationEntity.LegalHoldStatus,
    private val qualifiedId: QualifiedIDEntity,
) : (SqlPreparedStatement) -> Unit {
    override operator fun invoke(statement: SqlPreparedStatement) {
        // The encoded status is bound twice: as the new value and for the change check
        val encoded0 =
            q.ConversationAdapter.legal_hold_statusAdapter.encode(conversationEntityLegalHoldStatus)
        statement.bindString(0, encoded0)
        statement.bindString(1, q.ConversationAdapter.qualified_idAdapter.encode(qualifiedId))
        // Reusing encoded0 rather than encoding again keeps indexes 0 and 2 carrying exactly the
        // same string.
        statement.bindString(2, encoded0)
    }
}
