/*
 * Fills placeholder 0 of a prepared statement with the conversation id encoded by the
 * MessageAssetContent conversation_id adapter, the same binding ClearContentFirstBinder performs.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlPreparedStatement
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

internal class ClearContentSecondBinder(
  private val queries: ConversationsQueries,
  private val conversationId: QualifiedIDEntity,
) : Function1<SqlPreparedStatement, Unit> {
  public override fun invoke(execute: SqlPreparedStatement) {
      execute.
          bindString(0, queries.MessageAssetContentAdapter.conversation_idAdapter.encode(conversationId))
  }
}
