/*
 * Holds a row linking a message id to its conversation id, with no other payload.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ColumnAdapter
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

data class MessageConversationProtocolChangedDuringACallContent (
    val message_id: String,
    val conversation_id: QualifiedIDEntity
) {
    /**
     * Only conversation_id needs a String adapter.
     */
    class Adapter(
        val conversation_idAdapter: ColumnAdapter<QualifiedIDEntity, String>
    )
}
