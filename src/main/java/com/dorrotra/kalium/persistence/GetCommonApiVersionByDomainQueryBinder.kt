/*
 * Binds the domain string carried by a GetCommonApiVersionByDomainQuery, unchanged, to the
 * statement's first parameter.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class GetCommonApiVersionByDomainQueryBinder(
  private val query: ServerConfigurationQueries.GetCommonApiVersionByDomainQuery<*>,
) : (SqlPreparedStatement) -> Unit {
  public override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(0, query.domain)
  }
}
