/*
 * Links a message, keyed by message id and conversation id, to its asset transfer status; the
 * Adapter holds the SQLDelight converters that store both the conversation id and the status as
 * String.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ColumnAdapter
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.asset.AssetTransferStatusEntity

data class MessageAssetTransferStatus(
    val message_id: String,
    val conversation_id: QualifiedIDEntity,
    val transfer_status: AssetTransferStatusEntity
) {
    class Adapter(
        val conversation_idAdapter: ColumnAdapter<QualifiedIDEntity, String>,
        val transfer_statusAdapter: ColumnAdapter<AssetTransferStatusEntity, String>
    )
}
