/*
 * Holds one row of connection data, pairing plain string ids with their qualified forms, and its
 * nested Adapter supplies the SQLDelight column adapters for the columns exposed as typed values.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ColumnAdapter
import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import kotlinx.datetime.Instant

public data class Connection(
    public val from_id: String,
    public val conversation_id: String,
    public val qualified_conversation: QualifiedIDEntity,
    public val to_id: String,
    public val last_update_date: Instant,
    public val qualified_to: QualifiedIDEntity,
    public val status: ConnectionEntity.State,
    public val should_notify: Boolean?
) {
    /**
     * Only four columns need adapters: both qualified ids and the state map to String, and the
     * update date maps to Long.
     */
    public class Adapter(
        public val qualified_conversationAdapter: ColumnAdapter<QualifiedIDEntity, String>,
        public val last_update_dateAdapter: ColumnAdapter<Instant, Long>,
        public val qualified_toAdapter: ColumnAdapter<QualifiedIDEntity, String>,
        public val statusAdapter: ColumnAdapter<ConnectionEntity.State, String>
    )
}
