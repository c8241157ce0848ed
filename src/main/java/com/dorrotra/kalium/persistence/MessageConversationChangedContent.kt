/*
 * Holds the new conversation name carried by a message, and its Adapter decodes the stored string
 * conversation id into QualifiedIDEntity.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ColumnAdapter
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

data class MessageConversationChangedContent(
    val message_id: String,
    val conversation_id: QualifiedIDEntity,
    val conversation_name: String
) {
    class Adapter(
        val conversation_idAdapter: ColumnAdapter<QualifiedIDEntity, String>
    )
}
