/*
 * Binds a logout reason and a user id, both encoded through the account adapters, to parameters 0
 * and 1 of a prepared statement.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.model.LogoutReason

internal class MarkAccountAsLoggedOutStatementBinder(
  private val logoutReason: LogoutReason?,
  private val queries: AccountsQueries,
  private val userId: QualifiedIDEntity
) : (SqlPreparedStatement) -> Unit {
  override operator fun invoke(statement: SqlPreparedStatement) {
    // A null reason binds null rather than an encoded value.
    statement.bindString(0, logoutReason?.let { queries.AccountsAdapter.logout_reasonAdapter.encode(it) })
    statement.bindString(1, queries.AccountsAdapter.idAdapter.encode(userId))
  }
}
