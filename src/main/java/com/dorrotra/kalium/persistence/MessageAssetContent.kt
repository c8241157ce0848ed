/*
 * Holds one stored row of a message's asset data, keyed by message id and conversation id; the
 * nested Adapter groups the SQLDelight column adapters for the columns whose Kotlin type differs
 * from the stored one.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ColumnAdapter
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

/**
 * Generated equals and hashCode compare the ByteArray fields by reference, not by content.
 */
data class MessageAssetContent(
    val message_id: String,
    val conversation_id: QualifiedIDEntity,
    val asset_size: Long,
    val asset_name: String?,
    val asset_mime_type: String,
    val asset_otr_key: ByteArray,
    val asset_sha256: ByteArray,
    val asset_id: String,
    val asset_token: String?,
    val asset_domain: String?,
    val asset_encryption_algorithm: String?,
    val asset_width: Int?,
    val asset_height: Int?,
    val asset_duration_ms: Long?,
    val asset_normalized_loudness: ByteArray?
) {
    /**
     * Conversation ids are stored as String, and width and height as Long, read back as Int.
     */
    class Adapter(
        val conversation_idAdapter: ColumnAdapter<QualifiedIDEntity, String>,
        val asset_widthAdapter: ColumnAdapter<Int, Long>,
        val asset_heightAdapter: ColumnAdapter<Int, Long>
    )
}
