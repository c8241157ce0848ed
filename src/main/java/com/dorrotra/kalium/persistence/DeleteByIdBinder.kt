/*
 * Binds one id string to the first parameter slot of a prepared statement when invoked.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class DeleteByIdBinder(
  private val id: String,
) : (SqlPreparedStatement) -> Unit {
  public override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, id)
  }
}
