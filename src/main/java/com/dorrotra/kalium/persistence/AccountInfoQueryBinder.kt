/*
 * Binds the query's user id, encoded by the accounts id adapter, as the string for parameter index
 * 0 of the prepared account info statement.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class AccountInfoQueryBinder(
    private val queries: AccountsQueries,
    private val query: AccountsQueries.AccountInfoQuery<*>
) : (SqlPreparedStatement) -> Unit {
    override fun invoke(executeQuery: SqlPreparedStatement) {
        run {
            executeQuery.bindString(0, queries.AccountsAdapter.idAdapter.encode(query.userId) as String?)
        }
    }
}
