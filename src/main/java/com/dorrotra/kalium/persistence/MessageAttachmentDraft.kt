/*
 * Describes a conversation attachment with file details, paths, upload status and optional media
 * size, plus the column adapters its storage needs.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ColumnAdapter
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

data class MessageAttachmentDraft(
    val attachment_id: String,
    val version_id: String,
    val conversation_id: QualifiedIDEntity,
    val mime_type: String,
    val file_name: String,
    val file_size: Long,
    val data_path: String,
    val node_path: String,
    val upload_status: String,
    val asset_width: Int?,
    val asset_height: Int?,
    val asset_duration_ms: Long?
) {
    /**
     * Maps the conversation id to a String column, and width and height to Long columns.
     */
    class Adapter(
        val conversation_idAdapter: ColumnAdapter<QualifiedIDEntity, String>,
        val asset_widthAdapter: ColumnAdapter<Int, Long>,
        val asset_heightAdapter: ColumnAdapter<Int, Long>
    )
}
