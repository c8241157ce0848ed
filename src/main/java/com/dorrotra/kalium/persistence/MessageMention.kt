/*
 * Holds one mention inside a message's text: the mentioned user, plus where the mention starts and
 * how long it is, keyed by message and conversation.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ColumnAdapter
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

data class MessageMention(
        // Message Id
        val message_id: String,
        // Conversation Id
        val conversation_id: QualifiedIDEntity,
        // Mention Start Index
        val start: Int,
        // Mention Length
        val length: Int,
        // userId that was mentioned
        val user_id: QualifiedIDEntity
) {
        /**
         * Both IDs are stored as strings, and both positions as Long columns.
         */
        public class Adapter(
                public val conversation_idAdapter: ColumnAdapter<QualifiedIDEntity, String>,
                public val startAdapter: ColumnAdapter<Int, Long>,
                public val lengthAdapter: ColumnAdapter<Int, Long>,
                public val user_idAdapter: ColumnAdapter<QualifiedIDEntity, String>,
        )
}
