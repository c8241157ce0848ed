/*
 * Converts mls_group_state into its stored string form with ConversationAdapter's group state
 * adapter and binds it as the statement's parameter at index 0.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class SelectByGroupStateQueryBinder(private val queries: ConversationsQueries, private val query: ConversationsQueries.SelectByGroupStateQuery<*>) : (SqlPreparedStatement) -> Unit {
    override fun invoke(executeQuery: SqlPreparedStatement) {
        executeQuery.bindString(0, queries.ConversationAdapter.mls_group_stateAdapter.encode(query.mls_group_state))
    }
}
