package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.message.RecipientFailureTypeEntity

internal class InsertMessageRecipientsFailureBinder(
    private val messageId: String,
    private val queries: MessagesQueries,
    private val conversationId: QualifiedIDEntity,
    private val recipientFailureList: List<QualifiedIDEntity>,
    private val recipientFailureType: RecipientFailureTypeEntity
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(execute: SqlPreparedStatement) {
        execute.bindString(0, messageId)
        execute.bindString(1, queries.MessageRecipientFailureAdapter.conversation_idAdapter.encode(conversationId) as String)
        // The whole recipient list is encoded by its adapter into one string column, rather than
        // one row per recipient.
        execute.bindString(2, queries.MessageRecipientFailureAdapter.recipient_failure_listAdapter.encode(recipientFailureList))
        execute.bindString(3, queries.MessageRecipientFailureAdapter.recipient_failure_typeAdapter.encode(recipientFailureType))
    }
}
