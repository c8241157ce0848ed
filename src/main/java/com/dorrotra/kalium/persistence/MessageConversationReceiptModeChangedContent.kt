/*
 * Holds a row with a message id, its conversation id and a Boolean receipt mode flag.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ColumnAdapter
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

data class MessageConversationReceiptModeChangedContent (
    val message_id: String,
    val conversation_id: QualifiedIDEntity,
    val receipt_mode: Boolean
) {
    /**
     * receipt_mode needs no adapter here.
     */
    class Adapter(
        val conversation_idAdapter: ColumnAdapter<QualifiedIDEntity, String>
    )
}
