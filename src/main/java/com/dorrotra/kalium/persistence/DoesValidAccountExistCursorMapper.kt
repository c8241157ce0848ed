/*
 * Returns the first column as a Boolean, and a null value throws through !!.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlCursor

internal object DoesValidAccountExistCursorMapper : (SqlCursor) -> Boolean {
  override operator fun invoke(cursor: SqlCursor): Boolean = cursor.getBoolean(0)!!
}
