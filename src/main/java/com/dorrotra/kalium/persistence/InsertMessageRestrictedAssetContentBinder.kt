package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

internal class InsertMessageRestrictedAssetContentBinder(
    private val messageId: String,
    private val queries: MessagesQueries,
    private val conversationId: QualifiedIDEntity,
    private val assetMimeType: String,
    private val assetSize: Long,
    private val assetName: String
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(execute: SqlPreparedStatement) {
        execute.bindString(0, messageId)
        execute.bindString(1, queries.MessageRestrictedAssetContentAdapter.conversation_idAdapter.encode(conversationId) as String)
        execute.bindString(2, assetMimeType)
        // The size is already a Long, so it is bound without an adapter.
        execute.bindLong(3, assetSize)
        execute.bindString(4, assetName)
    }
}
