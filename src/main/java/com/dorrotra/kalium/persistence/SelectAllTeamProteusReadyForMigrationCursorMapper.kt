/*
 * Turns one SQLDelight cursor row into a result chosen by the caller: it decodes the stored
 * qualified ID, reads two long columns, and passes all three to the supplied mapper.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlCursor
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

// Decodes one result row and hands its columns to the given mapper.
internal class SelectAllTeamProteusReadyForMigrationCursorMapper<T>(
  private val mapper: (
    qualified_id: QualifiedIDEntity,
    creation_time: Long,
    last_modified_time: Long,
  ) -> T,
  private val queries: ConversationsQueries
) : Lambda<T>(1), Function1<SqlCursor, T> {
    /**
     * Columns 0 to 2 are read in the mapper's parameter order, and the !! calls make a SQL NULL in
     * any of them throw NullPointerException.
     */
    override fun invoke(cursor: SqlCursor): T =
          mapper(
          cursor.getString(0)!!.let { queries.ConversationAdapter.qualified_idAdapter.decode(it) }
					, cursor.getLong(1)!!
					, cursor.getLong(2)!! )
}
