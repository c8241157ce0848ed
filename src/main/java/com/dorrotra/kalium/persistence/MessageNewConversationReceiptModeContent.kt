/*
 * Holds one row giving a message's receipt mode as a Boolean, with its conversation as a qualified
 * id.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ColumnAdapter
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

/**
 * Content of a new conversation receipt mode message
 */
public data class MessageNewConversationReceiptModeContent(
    public val message_id: kotlin.String,
    public val conversation_id: QualifiedIDEntity,
    public val receipt_mode: Boolean,
) {
    /**
     * Only conversation_id has an adapter, mapping QualifiedIDEntity to and from String.
     */
    public class Adapter(
        public val conversation_idAdapter: ColumnAdapter<QualifiedIDEntity, String>,
    )
}
