package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ColumnAdapter
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

/**
 * Holds the user id of the currently selected account.
 */
data class CurrentAccount(
    val id: Long,
    /**
     * The selected user Id, may be null
     */
    val user_id: QualifiedIDEntity?,
) {
    /**
     * Encodes user_id to its String column; update writes a null id without calling the adapter.
     */
    public class Adapter(
        public val user_idAdapter: ColumnAdapter<QualifiedIDEntity, String>,
    )
}
