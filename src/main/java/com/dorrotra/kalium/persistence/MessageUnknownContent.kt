/*
 * Row model holding a message's unknown type name and raw encoded bytes, both optional, plus an
 * Adapter converting conversation_id to and from String.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ColumnAdapter
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

data class MessageUnknownContent(
    val message_id: String,
    val conversation_id: QualifiedIDEntity,
    val unknown_type_name: String?,
    val unknown_encoded_data: ByteArray?
) {
    class Adapter(
        val conversation_idAdapter: ColumnAdapter<QualifiedIDEntity, String>
    )
}
