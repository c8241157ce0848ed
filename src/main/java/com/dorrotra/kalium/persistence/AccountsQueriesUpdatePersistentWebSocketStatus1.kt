/*
 * Binds the persistent web socket flag at index 0 and the user id at index 1 of a prepared
 * statement.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

internal class AccountsQueriesUpdatePersistentWebSocketStatus1(
    private val isPersistentWebSocketEnabled: Boolean,
    private val queries: AccountsQueries,
    private val userId: QualifiedIDEntity,
) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(statement: SqlPreparedStatement) {
        statement.bindBoolean(0, isPersistentWebSocketEnabled)
        // The user id is bound as a string produced by the Accounts adapter's id encoder.
        statement.bindString(1, queries.AccountsAdapter.idAdapter.encode(userId))
    }
}
