/*
 * Binds a handle to slot 0 and the qualified id to slot 1 of a prepared statement. The id is
 * encoded by queries.UserAdapter.qualified_idAdapter, and both values are non-null.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

internal class UpdateUserHandleStatementBinder(
  private val handle: String,
  private val queries: UsersQueries,
  private val qualified_id: QualifiedIDEntity,
) : (SqlPreparedStatement) -> Unit {
  public override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, handle)
    statement.bindString(1, queries.UserAdapter.qualified_idAdapter.encode(qualified_id))
  }
}
