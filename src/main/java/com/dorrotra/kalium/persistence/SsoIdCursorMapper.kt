/*
 * Passes the three text columns of a row, each possibly null, to a caller-supplied mapper without
 * any decoding.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlCursor

internal class SsoIdCursorMapper<out T : Any>(
  private val mapper: (
    scim_external_id: String?,
    subject: String?,
    tenant: String?
  ) -> T
) : (SqlCursor) -> T {
  override fun invoke(cursor: SqlCursor): T = mapper(
    cursor.getString(0),
    cursor.getString(1),
    cursor.getString(2)
  )
}
