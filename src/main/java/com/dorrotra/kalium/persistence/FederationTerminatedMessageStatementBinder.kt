/*
 * Fills the four parameters of the federation-terminated content insert, positions zero to three,
 * when invoked on a prepared statement. The message id is bound as it is. The conversation id, the
 * domain list and the federation type are each turned into text by the matching column adapter of
 * the queries object.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.message.MessageEntity

// Binds the arguments of the federation-terminated message insert.
internal class FederationTerminatedMessageStatementBinder (
    private val messageId: String,
    private val queries: MessagesQueries,
    private val conversationId: QualifiedIDEntity,
    private val domainList: List<String>,
    private val federationType: MessageEntity.FederationType,
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(0, messageId)
        statement.bindString(1, queries.MessageFederationTerminatedContentAdapter.conversation_idAdapter.encode(conversationId))
        // The whole domain list is stored as one text value, so code that reads it back has to
        // decode it with the same domain_list adapter.
        statement.bindString(2, queries.MessageFederationTerminatedContentAdapter.domain_listAdapter.encode(domainList))
        // The federation type enum is stored in the text form its adapter produces.
        statement.bindString(3, queries.MessageFederationTerminatedContentAdapter.federation_typeAdapter.encode(federationType))
    }
}
