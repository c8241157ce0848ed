/*
 * Fills the four parameters of the legal hold content insert when invoked on a prepared statement.
 * The message id is bound as it is. The conversation id, the member list and the legal hold type
 * are encoded to text by the adapters that belong to that content table.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.message.MessageEntity

// Binds the arguments of the legal hold message insert.
internal class LegalHoldMessageStatementBinder (
    private val messageId: String,
    private val queries: MessagesQueries,
    private val conversationId: QualifiedIDEntity,
    private val legalHoldMemberList: List<QualifiedIDEntity>,
    private val legalHoldType: MessageEntity.LegalHoldType,
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(0, messageId)
        statement.bindString(1, queries.MessageLegalHoldContentAdapter.conversation_idAdapter.encode(conversationId))
        // All the member ids are packed into a single text parameter by the list adapter, not
        // stored one row per member.
        statement.bindString(2, queries.MessageLegalHoldContentAdapter.legal_hold_member_listAdapter.encode(legalHoldMemberList))
        // The legal hold type enum is stored as whatever text its adapter produces.
        statement.bindString(3, queries.MessageLegalHoldContentAdapter.legal_hold_typeAdapter.encode(legalHoldType))
    }
}
