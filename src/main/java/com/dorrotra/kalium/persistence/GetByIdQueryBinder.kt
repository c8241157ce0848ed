/*
 * Binds the id held by a GetByIdQuery to the first statement parameter when invoked.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetByIdQueryBinder(
  private val query: ServerConfigurationQueries.GetByIdQuery<*>,
) : (SqlPreparedStatement) -> Unit {
  public override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, query.id)
  }
}
