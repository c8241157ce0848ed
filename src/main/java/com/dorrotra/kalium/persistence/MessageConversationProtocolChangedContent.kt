/*
 * Holds a row pairing a message id with its conversation id and a protocol value.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ColumnAdapter
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity

data class MessageConversationProtocolChangedContent (
    val message_id: String,
    val conversation_id: QualifiedIDEntity,
    val protocol: ConversationEntity.Protocol
) {
    /**
     * Column adapters for the two non-String fields; message_id maps directly.
     */
    class Adapter(
        val conversation_idAdapter: ColumnAdapter<QualifiedIDEntity, String>,
        val protocolAdapter: ColumnAdapter<ConversationEntity.Protocol, String>
    )
}
