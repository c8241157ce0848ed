/*
 * Maps a single-column cursor row to whatever value the supplied mapper builds from a decoded
 * conversation id.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlCursor
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

internal class UsersQueriesSelectOneOnOnConversationIdCursorMapper(
  private val mapper: (QualifiedIDEntity?) -> Any,
  private val queries: UsersQueries
) : Function1<SqlCursor, Any> {
  public override operator fun invoke(cursor_: SqlCursor): Any {
    // A null column skips decoding and reaches the mapper as null.
    return mapper(
      cursor_.getString(0)?.let { queries.UserAdapter.active_one_on_one_conversation_idAdapter.decode(
        it
         ) }
    )
  }
}
