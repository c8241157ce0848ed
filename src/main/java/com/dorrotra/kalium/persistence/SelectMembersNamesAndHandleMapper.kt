/*
 * Reads a member row as a decoded user id plus raw name and handle strings and passes them to the
 * mapper. Only column 0 must be non-null.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlCursor
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

internal class SelectMembersNamesAndHandleMapper(
    private val mapper: Function3<QualifiedIDEntity, String?, String?, Any?>,
    private val queries: MembersQueries,
) : Function1<SqlCursor, Any?> {
  override fun invoke(p1: SqlCursor): Any? {
    return mapper(
      p1.getString(0)!!.let {
        queries.MemberAdapter.userAdapter.decode(it)
      },
      p1.getString(1),
      p1.getString(2)
    )
  }
}
