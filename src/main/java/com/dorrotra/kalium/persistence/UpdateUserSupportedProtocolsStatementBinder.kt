/*
 * Binds a set of supported protocols to slot 0 and the encoded qualified id to slot 1 of a
 * prepared statement. Both are encoded through adapters on queries.UserAdapter.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.SupportedProtocolEntity

internal class UpdateUserSupportedProtocolsStatementBinder(
  private val supported_protocols: Set<SupportedProtocolEntity>?,
  private val queries: UsersQueries,
  private val qualified_id: QualifiedIDEntity,
) : (SqlPreparedStatement) -> Unit {
  public override fun invoke(statement: SqlPreparedStatement) {
    // Only a null set skips the adapter and binds null, while an empty set is still encoded.
    statement.bindString(0, if (supported_protocols != null) queries.UserAdapter.supported_protocolsAdapter.encode(supported_protocols) else null)
    statement.bindString(1, queries.UserAdapter.qualified_idAdapter.encode(qualified_id))
  }
}
