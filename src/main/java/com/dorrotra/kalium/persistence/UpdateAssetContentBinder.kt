/*
 * Binds an asset-content update for one message to a SQLDelight prepared statement by zero-based
 * index; the nullable asset fields are bound as SQL NULL when absent, while the size always
 * carries a value.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

internal class UpdateAssetContentBinder(
    private val assetId: String?,
    private val assetDomain: String?,
    private val assetOtrKey: ByteArray?,
    private val assetSha256: ByteArray?,
    private val assetName: String?,
    private val assetSize: Long,
    private val assetMimeType: String?,
    private val assetToken: String?,
    private val assetEncryptionAlgorithm: String?,
    private val messageId: String,
    private val queries: MessagesQueries,
    private val conversationId: QualifiedIDEntity
) : Function1<SqlPreparedStatement, Unit> {

    /**
     * Slots 0 to 8 carry the new asset values and slots 9 and 10 select the message, so the order
     * must match the placeholders of the statement this binder runs with.
     */
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(0, assetId)
        statement.bindString(1, assetDomain)
        statement.bindBytes(2, assetOtrKey)
        statement.bindBytes(3, assetSha256)
        statement.bindString(4, assetName)
        statement.bindLong(5, assetSize)
        statement.bindString(6, assetMimeType)
        statement.bindString(7, assetToken)
        statement.bindString(8, assetEncryptionAlgorithm)
        statement.bindString(9, messageId)
        // The conversation id is turned into a string by the message table's adapter before
        // binding.
        statement.bindString(10, queries.MessageAdapter.conversation_idAdapter.encode(conversationId))
    }
}
