/*
 * Fills the four parameters of the member change content insert when invoked on a prepared
 * statement. The message id is bound as it is. The conversation id, the changed members and the
 * change type become text through the member change table's column adapters.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.message.MessageEntity

// Binds the arguments of the member change message insert.
internal class MemberChangeMessageStatementBinder (
    private val messageId: String,
    private val queries: MessagesQueries,
    private val conversationId: QualifiedIDEntity,
    private val memberChangeList: List<QualifiedIDEntity>,
    private val memberChangeType: MessageEntity.MemberChangeType,
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(0, messageId)
        statement.bindString(1, queries.MessageMemberChangeContentAdapter.conversation_idAdapter.encode(conversationId))
        // The list of changed members is stored as a single encoded string. Reading it back needs
        // the member_change_list adapter's decode.
        statement.bindString(2, queries.MessageMemberChangeContentAdapter.member_change_listAdapter.encode(memberChangeList))
        // The change type enum is stored as the text its adapter writes.
        statement.bindString(3, queries.MessageMemberChangeContentAdapter.member_change_typeAdapter.encode(memberChangeType))
    }
}
