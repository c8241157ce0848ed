package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ColumnAdapter
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

/**
 * Column adapters cover the fields whose stored SQL type differs from their Kotlin type: the
 * conversation id is stored as text and the offset as a 64-bit integer.
 */
data class MessageLinkPreview(
        // Message Id
        val message_id: String,
        // Conversation Id
        val conversation_id: QualifiedIDEntity,
        // Resource URL
        val url: String,
        // Resource URL offset
        val url_offset: Int,
        // permanent version of the url
        val permanent_url: String?,
        // link preview title
        val title: String,
        // link preview summary
        val summary: String
) {
        public class Adapter(
                public val conversation_idAdapter: ColumnAdapter<QualifiedIDEntity, String>,
                public val url_offsetAdapter: ColumnAdapter<Int, Long>,
        )
}
