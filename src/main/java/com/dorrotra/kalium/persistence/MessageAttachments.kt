/*
 * Holds one row of message attachment data with its asset metadata, where nullable fields are
 * columns that may be empty. The nested Adapter supplies the column conversions.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ColumnAdapter
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

data class MessageAttachments(
    val asset_id: String,
    val asset_version_id: String,
    val message_id: String,
    val conversation_id: QualifiedIDEntity,
    val cell_asset: Boolean,
    val local_path: String?,
    val content_url: String?,
    val preview_url: String?,
    val asset_mime_type: String,
    val asset_size: Long?,
    val asset_path: String?,
    val content_hash: String?,
    val asset_width: Int?,
    val asset_height: Int?,
    val asset_duration_ms: Long?,
    val asset_transfer_status: String
) {
    /**
     * SQLDelight uses these ColumnAdapters to turn String conversation ids into QualifiedIDEntity
     * and Long width and height into Int. The other columns are read unconverted.
     */
    class Adapter(
        val conversation_idAdapter: ColumnAdapter<QualifiedIDEntity, String>,
        val asset_widthAdapter: ColumnAdapter<Int, Long>,
        val asset_heightAdapter: ColumnAdapter<Int, Long>
    )
}
