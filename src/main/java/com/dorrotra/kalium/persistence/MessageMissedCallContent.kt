/*
 * Holds one missed-call message row: the message id, plus the conversation and the caller as
 * qualified ids.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ColumnAdapter
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

/**
 * Content of a message_missed_call
 */
public data class MessageMissedCallContent(
    public val message_id: kotlin.String,
    public val conversation_id: QualifiedIDEntity,
    public val caller_id: QualifiedIDEntity,
) {
    /**
     * Pairs one ColumnAdapter with each id column, mapping QualifiedIDEntity to and from its
     * stored String.
     */
    public class Adapter(
        public val conversation_idAdapter: ColumnAdapter<QualifiedIDEntity, String>,
        public val caller_idAdapter: ColumnAdapter<QualifiedIDEntity, String>,
    )
}
