/*
 * Maps a single-column row to a caller-chosen value, decoding the text through the managed-by
 * adapter.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlCursor
import com.dorrotra.kalium.persistence.dao.ManagedByEntity

internal class ManagedByCursorMapper<out T : Any>(
  private val mapper: (
    managedBy: ManagedByEntity?
  ) -> T,
  private val queries: AccountsQueries
) : (SqlCursor) -> T {
  /**
   * A null column passes through as a null ManagedByEntity.
   */
  override fun invoke(cursor: SqlCursor): T = mapper(
    cursor.getString(0)?.let { queries.AccountsAdapter.managed_byAdapter.decode(it) }
  )
}
