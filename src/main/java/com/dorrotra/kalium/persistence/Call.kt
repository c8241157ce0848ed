/*
 * Holds one row of the call table. Its nested Adapter groups the column adapters that turn the
 * conversation id, status, conversation type and call type to and from String columns.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ColumnAdapter
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.call.CallEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity

data class Call(
    val conversation_id: QualifiedIDEntity,
    val id: String,
    val status: CallEntity.Status,
    val caller_id: String,
    val conversation_type: ConversationEntity.Type,
    val created_at: String,
    val type: CallEntity.Type
) {
    /**
     * Each adapter converts one typed field to its stored String and back; the remaining fields
     * are plain strings and need no adapter.
     */
    public class Adapter(
        public val conversation_idAdapter: ColumnAdapter<QualifiedIDEntity, String>,
        public val statusAdapter: ColumnAdapter<CallEntity.Status, String>,
        public val conversation_typeAdapter: ColumnAdapter<ConversationEntity.Type, String>,
        public val typeAdapter: ColumnAdapter<CallEntity.Type, String>
    )
}
