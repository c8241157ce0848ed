/*
 * Fills slots 0 to 10 of a prepared statement. The name, handle, email and accent id come first,
 * then three optional encoded values each bound twice, and the encoded qualified id goes in slot
 * 10.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.SupportedProtocolEntity

internal class UpdateUserStatementBinder(
  private val preview_asset_id: QualifiedIDEntity?,
  private val complete_asset_id: QualifiedIDEntity?,
  private val supported_protocols: Set<SupportedProtocolEntity>?,
  private val name: String,
  private val handle: String,
  private val email: String,
  private val accent_id: Long?,
  private val queries: UsersQueries,
  private val qualified_id: QualifiedIDEntity,
) : (SqlPreparedStatement) -> Unit {
  public override fun invoke(statement: SqlPreparedStatement) {
    // Each optional value is encoded once here, or left null, so both slots that take it receive
    // the identical string.
    val p0 = if (preview_asset_id != null) queries.UserAdapter.preview_asset_idAdapter.encode(preview_asset_id) else null
    val p1 = if (complete_asset_id != null) queries.UserAdapter.complete_asset_idAdapter.encode(complete_asset_id) else null
    val p2 = if (supported_protocols != null) queries.UserAdapter.supported_protocolsAdapter.encode(supported_protocols) else null
    statement.bindString(0, name)
    statement.bindString(1, handle)
    statement.bindString(2, email)
    // A null accent_id is passed to bindLong as null.
    statement.bindLong(3, accent_id)
    // Each value fills two adjacent slots: p0 goes to 4 and 5, p1 to 6 and 7, and p2 to 8 and 9.
    // For example, a null preview id makes both 4 and 5 null.
    statement.bindString(4, p0)
    statement.bindString(5, p0)
    statement.bindString(6, p1)
    statement.bindString(7, p1)
    statement.bindString(8, p2)
    statement.bindString(9, p2)
    statement.bindString(10, queries.UserAdapter.qualified_idAdapter.encode(qualified_id))
  }
}
