/*
 * Binds one link preview row's seven values into a prepared SQL statement. The conversation ID and
 * URL offset go through the column adapters held by queries, while the plain strings are bound
 * unchanged.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

internal class InsertMessageLinkPreviewBinder(
    private val messageId: String,
    private val queries: MessagesQueries,
    private val conversationId: QualifiedIDEntity,
    private val url: String,
    private val urlOffset: Int,
    private val permanentUrl: String,
    private val title: String,
    private val summary: String
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(execute: SqlPreparedStatement) {
        execute.bindString(0, messageId)
        execute.bindString(1, queries.MessageLinkPreviewAdapter.conversation_idAdapter.encode(conversationId) as String)
        execute.bindString(2, url)
        // The Int offset is turned by its adapter into the Long that bindLong takes.
        execute.bindLong(3, queries.MessageLinkPreviewAdapter.url_offsetAdapter.encode(urlOffset))
        execute.bindString(4, permanentUrl)
        execute.bindString(5, title)
        execute.bindString(6, summary)
    }
}
