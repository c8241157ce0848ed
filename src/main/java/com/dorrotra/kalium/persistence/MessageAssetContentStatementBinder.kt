/*
 * Fills all fifteen parameters of the asset content insert, positions zero to fourteen, when
 * invoked on a prepared statement. Only the conversation id, the width and the height go through
 * column adapters. Sizes, names, keys, hashes and the optional metadata are bound as they are.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

// Binds the arguments of the asset content insert.
internal class MessageAssetContentStatementBinder (
    private val messageId: String,
    private val queries: MessagesQueries,
    private val conversationId: QualifiedIDEntity,
    private val assetSize: Long,
    private val assetName: String,
    private val assetMimeType: String,
    private val assetOtrKey: ByteArray,
    private val assetSha256: ByteArray,
    private val assetId: String,
    private val assetToken: String?,
    private val assetDomain: String?,
    private val assetEncryptionAlgorithm: String?,
    private val assetWidth: Int?,
    private val assetHeight: Int?,
    private val assetDurationMs: Long?,
    private val assetNormalizedLoudness: ByteArray?,
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(0, messageId)
        statement.bindString(1, queries.MessageAssetContentAdapter.conversation_idAdapter.encode(conversationId))
        statement.bindLong(2, assetSize)
        statement.bindString(3, assetName)
        statement.bindString(4, assetMimeType)
        // The key and the hash are bound as raw blobs with no encoding.
        statement.bindBytes(5, assetOtrKey)
        statement.bindBytes(6, assetSha256)
        statement.bindString(7, assetId)
        // The token, domain and encryption algorithm may be null. In that case they are stored as
        // SQL NULL.
        statement.bindString(8, assetToken)
        statement.bindString(9, assetDomain)
        statement.bindString(10, assetEncryptionAlgorithm)
        // The width and height adapters run only on non-null values, and each Int result is
        // widened to Long. A missing dimension stays NULL rather than becoming zero.
        statement.bindLong(11, assetWidth?.let { queries.MessageAssetContentAdapter.asset_widthAdapter.encode(it).toLong() })
        statement.bindLong(12, assetHeight?.let { queries.MessageAssetContentAdapter.asset_heightAdapter.encode(it).toLong() })
        // The duration and the loudness bytes are optional and are bound directly, so a null gives
        // NULL in the column.
        statement.bindLong(13, assetDurationMs)
        statement.bindBytes(14, assetNormalizedLoudness)
    }
}
