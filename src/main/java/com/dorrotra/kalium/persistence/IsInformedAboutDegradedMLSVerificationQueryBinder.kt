/*
 * Provides the only argument for the degraded-MLS-verification flag query by converting
 * qualified_id with the conversation qualified_id adapter and binding it as a string at index 0.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class IsInformedAboutDegradedMLSVerificationQueryBinder(private val queries: ConversationsQueries, private val query: ConversationsQueries.IsInformedAboutDegradedMLSVerificationQuery<*>) : (SqlPreparedStatement) -> Unit {
    override fun invoke(executeQuery: SqlPreparedStatement) {
        executeQuery.bindString(0, queries.ConversationAdapter.qualified_idAdapter.encode(query.qualified_id))
    }
}
