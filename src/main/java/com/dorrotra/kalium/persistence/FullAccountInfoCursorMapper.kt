/*
 * Reads an eight-column account row by position and passes the values to a caller-supplied mapper.
 * The id, logout reason and managed-by columns are decoded through the adapters on the queries
 * object.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlCursor
import com.dorrotra.kalium.persistence.dao.ManagedByEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.model.LogoutReason

internal class FullAccountInfoCursorMapper<out T : Any>(
  private val mapper: (
    id: QualifiedIDEntity,
    name: String?,
    handle: String?,
    email: String?,
    server_config_id: String,
    logout_reason: LogoutReason?,
    isPersistentWebSocketEnabled: Boolean,
    managedBy: ManagedByEntity?
  ) -> T,
  private val queries: AccountsQueries
) : (SqlCursor) -> T {
  /**
   * Only columns 0, 4 and 6 are required. Nullable columns 5 and 7 are decoded only when non-null,
   * so a null stays null.
   */
  override fun invoke(cursor: SqlCursor): T = mapper(
    queries.AccountsAdapter.idAdapter.decode(cursor.getString(0)!!),
    cursor.getString(1),
    cursor.getString(2),
    cursor.getString(3),
    cursor.getString(4)!!,
    cursor.getString(5)?.let { queries.AccountsAdapter.logout_reasonAdapter.decode(it) },
    cursor.getBoolean(6)!!,
    cursor.getString(7)?.let { queries.AccountsAdapter.managed_byAdapter.decode(it) }
  )
}
