/*
 * Row type recording whether a conversation's legal hold status change has been notified.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ColumnAdapter
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

data class ConversationLegalHoldStatusChangeNotified(
    val conversation_id: QualifiedIDEntity,
    val legal_hold_status_change_notified: Boolean,
) {
    /**
     * Holds the adapter that converts the conversation id to and from its stored string.
     */
    public class Adapter(
        public val conversation_idAdapter: ColumnAdapter<QualifiedIDEntity, String>,
    )
}
