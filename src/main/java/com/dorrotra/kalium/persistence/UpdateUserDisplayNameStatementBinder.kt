/*
 * Binds a display name to slot 0 and the qualified id to slot 1 of a prepared statement. The id is
 * encoded to a string by queries.UserAdapter.qualified_idAdapter, and neither value may be null.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

internal class UpdateUserDisplayNameStatementBinder(
  private val name: String,
  private val queries: UsersQueries,
  private val qualified_id: QualifiedIDEntity,
) : (SqlPreparedStatement) -> Unit {
  public override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, name)
    statement.bindString(1, queries.UserAdapter.qualified_idAdapter.encode(qualified_id))
  }
}
