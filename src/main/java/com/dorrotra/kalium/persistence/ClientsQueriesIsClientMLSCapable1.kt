/*
 * Reads column 0 of a row as a Boolean and throws if that value is NULL.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlCursor

private class ClientsQueriesIsClientMLSCapable1 : Function1<SqlCursor, Boolean> {
  public override fun invoke(cursor: SqlCursor): Boolean = cursor.getBoolean(0)!!
}
