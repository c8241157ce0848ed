/*
 * Yields column 0 as a Boolean, throwing NullPointerException when that column is null.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlCursor

internal object PersistentWebSocketStatusCursorMapper : (SqlCursor) -> Boolean {
  override operator fun invoke(cursor: SqlCursor): Boolean = cursor.getBoolean(0)!!
}
