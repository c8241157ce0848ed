/*
 * Binds an encoded managed-by value to parameter 0 and the encoded user id to parameter 1 of a
 * prepared statement.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.ManagedByEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

internal class UpdateManagedByStatementBinder(
  private val managedBy: ManagedByEntity?,
  private val queries: AccountsQueries,
  private val userId: QualifiedIDEntity
) : (SqlPreparedStatement) -> Unit {
  override operator fun invoke(statement: SqlPreparedStatement) {
    // When managedBy is null, null is bound instead of an encoded value.
    statement.bindString(0, managedBy?.let { queries.AccountsAdapter.managed_byAdapter.encode(it) })
    statement.bindString(1, queries.AccountsAdapter.idAdapter.encode(userId))
  }
}
