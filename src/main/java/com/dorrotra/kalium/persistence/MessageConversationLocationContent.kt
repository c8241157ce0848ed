/*
 * Holds a location shared in a message, made of coordinates, an optional place name and an
 * optional zoom level.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ColumnAdapter
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

data class MessageConversationLocationContent(
    val message_id: String,
    val conversation_id: QualifiedIDEntity,
    val latitude: Float,
    val longitude: Float,
    val name: String?,
    val zoom: Int?
) {
    /**
     * Coordinates are stored as Double and zoom as Long, and these adapters narrow them to Float
     * and Int. The conversation id is decoded from a string.
     */
    class Adapter(
        val conversation_idAdapter: ColumnAdapter<QualifiedIDEntity, String>,
        val latitudeAdapter: ColumnAdapter<Float, Double>,
        val longitudeAdapter: ColumnAdapter<Float, Double>,
        val zoomAdapter: ColumnAdapter<Int, Long>
    )
}
