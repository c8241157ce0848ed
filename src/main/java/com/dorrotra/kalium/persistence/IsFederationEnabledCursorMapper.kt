/*
 * Maps a row to its first column as a non-null Boolean, and null throws.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlCursor

internal object IsFederationEnabledCursorMapper : (SqlCursor) -> Boolean {
  override operator fun invoke(cursor: SqlCursor): Boolean = cursor.getBoolean(0)!!
}
