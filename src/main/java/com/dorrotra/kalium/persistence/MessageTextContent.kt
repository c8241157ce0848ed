/*
 * Row model for a message's text content, with an optional quoted message reference; its Adapter
 * converts the conversation_id column to and from String.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ColumnAdapter
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

data class MessageTextContent(
    val message_id: String,
    val conversation_id: QualifiedIDEntity,
    val text_body: String?,
    val quoted_message_id: String?,
    val is_quote_verified: Boolean?,
    val is_quoting_self: Boolean
) {
    class Adapter(
        val conversation_idAdapter: ColumnAdapter<QualifiedIDEntity, String>
    )
}
