/*
 * Holds a row with a message id, its conversation id and a nullable Long message timer.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ColumnAdapter
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

data class MessageConversationTimerChangedContent (
    val message_id: String,
    val conversation_id: QualifiedIDEntity,
    val message_timer: Long?
) {
    /**
     * message_timer maps without an adapter.
     */
    class Adapter(
        val conversation_idAdapter: ColumnAdapter<QualifiedIDEntity, String>
    )
}
