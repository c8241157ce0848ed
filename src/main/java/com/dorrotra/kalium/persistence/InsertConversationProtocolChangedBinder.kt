/*
 * Binds a message id, an encoded conversation id and an encoded protocol into parameters 0 to 2 of
 * a prepared statement. Both encodings come from the MessageConversationProtocolChangedContent
 * adapters held by queries.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity

class InsertConversationProtocolChangedBinder(
    private val messageId: String,
    private val queries: MessagesQueries,
    private val conversationId: QualifiedIDEntity,
    private val protocol: ConversationEntity.Protocol,
) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(p1: SqlPreparedStatement) {
        p1.bindString(0, messageId)
        p1.bindString(1, queries.MessageConversationProtocolChangedContentAdapter.conversation_idAdapter.encode(conversationId))
        // The protocol is written as the string its column adapter produces, so reads must decode
        // it with that same adapter.
        p1.bindString(2, queries.MessageConversationProtocolChangedContentAdapter.protocolAdapter.encode(protocol))
    }
}
