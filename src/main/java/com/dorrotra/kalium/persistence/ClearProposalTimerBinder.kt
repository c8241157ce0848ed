/*
 * Binds mlsGroupId as-is, without any adapter, to the statement's only placeholder at index 0.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement

internal class ClearProposalTimerBinder(
  private val mlsGroupId: String,
) : Function1<SqlPreparedStatement, Unit> {
  public override fun invoke(execute: SqlPreparedStatement) {
      execute.
          bindString(0, mlsGroupId)
  }
}
