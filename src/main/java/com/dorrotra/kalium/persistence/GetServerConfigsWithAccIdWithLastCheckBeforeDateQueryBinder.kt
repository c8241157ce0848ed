/*
 * Binds the query's value string, unconverted, as the single parameter at index 0 of the prepared
 * statement.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetServerConfigsWithAccIdWithLastCheckBeforeDateQueryBinder(
  private val query: ServerConfigurationQueries.GetServerConfigsWithAccIdWithLastCheckBeforeDateQuery<*>,
) : (SqlPreparedStatement) -> Unit {
  public override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, query.value)
  }
}
