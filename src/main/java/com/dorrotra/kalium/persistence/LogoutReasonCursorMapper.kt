/*
 * Maps a single-column row to a caller-chosen value, decoding the text through the logout reason
 * adapter.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlCursor
import com.dorrotra.kalium.persistence.model.LogoutReason

internal class LogoutReasonCursorMapper<out T : Any>(
  private val mapper: (
    logout_reason: LogoutReason?
  ) -> T,
  private val queries: AccountsQueries
) : (SqlCursor) -> T {
  /**
   * A null column yields a null reason instead of failing.
   */
  override fun invoke(cursor: SqlCursor): T = mapper(
    cursor.getString(0)?.let { queries.AccountsAdapter.logout_reasonAdapter.decode(it) }
  )
}
