/*
 * Runs the conversation group-id and protocol update inside a transaction and returns how many
 * rows it changed. UpdateConversationGroupIdAndProtocolInfoQueryBinder fills the UPDATE's five
 * placeholders, and the caller's mapper reads the row count.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.TransactionWithReturn
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

internal class UpdateConversationGroupIdAndProtocolInfoQueryTransaction<R>(
    private val queries: ConversationsQueries,
    private val driver: SqlDriver,
    private val mapper: (SqlCursor) -> QueryResult<R>,
    private val query: ConversationsQueries.UpdateConversationGroupIdAndProtocolInfoQuery<*>
) : Function1<TransactionWithReturn<QueryResult<R>>, QueryResult<R>> {
    override fun invoke(transactionWithResult: TransactionWithReturn<QueryResult<R>>): QueryResult<R> {
        // The update must run before the count query; if the row's protocol already equals
        // query.protocol, no row matches the filter and the reported count is 0.
        driver.execute(-880828836,
            """
            |UPDATE Conversation
            |SET mls_group_id = ?, protocol = ?, mls_cipher_suite = ?
            |WHERE qualified_id = ? AND
            | protocol != ?
            """.trimMargin(), 5,
            UpdateConversationGroupIdAndProtocolInfoQueryBinder(queries, query))
        // Reports the number of rows changed by the update above
        return driver.executeQuery(-880828835, """SELECT changes()""", mapper, 0)
    }
}
