/*
 * Fills the six parameters of the location content insert when invoked on a prepared statement.
 * The Float coordinates are widened to doubles by their column adapters before they are bound. The
 * place name is bound as it is. The optional zoom is encoded only when it is present.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

// Binds the arguments of the location content insert.
internal class LocationMessageContentStatementBinder (
    private val messageId: String,
    private val queries: MessagesQueries,
    private val conversationId: QualifiedIDEntity,
    private val latitude: Float,
    private val longitude: Float,
    private val name: String,
    private val zoom: Int?,
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindString(0, messageId)
        statement.bindString(1, queries.MessageConversationLocationContentAdapter.conversation_idAdapter.encode(conversationId))
        // The latitude and longitude adapters turn each Float into the Double that bindDouble
        // needs.
        statement.bindDouble(2, queries.MessageConversationLocationContentAdapter.latitudeAdapter.encode(latitude))
        statement.bindDouble(3, queries.MessageConversationLocationContentAdapter.longitudeAdapter.encode(longitude))
        statement.bindString(4, name)
        // When zoom is null, let is skipped and bindLong gets null, so the column stores NULL.
        // Otherwise the adapter's Int result is widened to Long; a zoom of 12, for example, is
        // bound as 12L.
        statement.bindLong(5, zoom?.let { queries.MessageConversationLocationContentAdapter.zoomAdapter.encode(it).toLong() })
    }
}
