/*
 * Binds two parameters in placeholder order: the encoded mls_group_state as a string at index 0,
 * then the encoded last keying material update date at index 1.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class SelectByKeyingMaterialUpdateQueryBinder(private val queries: ConversationsQueries, private val query: ConversationsQueries.SelectByKeyingMaterialUpdateQuery<*>) : (SqlPreparedStatement) -> Unit {
    override fun invoke(executeQuery: SqlPreparedStatement) {
        executeQuery.bindString(0, queries.ConversationAdapter.mls_group_stateAdapter.encode(query.mls_group_state))
        // Index 1 is the second placeholder, and this adapter encodes the date to a Long for
        // bindLong.
        executeQuery.bindLong(1, queries.ConversationAdapter.mls_last_keying_material_update_dateAdapter.encode(query.mls_last_keying_material_update_date))
    }
}
