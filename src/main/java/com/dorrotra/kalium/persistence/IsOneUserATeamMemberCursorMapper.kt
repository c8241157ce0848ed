/*
 * Reads column 0 as Boolean; a null value throws NullPointerException.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlCursor

internal object IsOneUserATeamMemberCursorMapper : (SqlCursor) -> Boolean {
  override fun invoke(cursor: SqlCursor): Boolean = cursor.getBoolean(0)!!
}
