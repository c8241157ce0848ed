/*
 * Turns one cursor row into a caller-chosen value. Columns 0 to 2 are read as strings, decoded
 * through the member adapters into user id, conversation id and role, and handed to the mapper in
 * that order.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlCursor
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.member.MemberEntity

internal class OneOnOneMemberMapper(
    private val mapper: Function3<QualifiedIDEntity, QualifiedIDEntity, MemberEntity.Role, Any?>,
    private val queries: MembersQueries,
) : Function1<SqlCursor, Any?> {
  override fun invoke(p1: SqlCursor): Any? {
    // Every column here is required, so a NULL in any of them throws NullPointerException from !!.
    return mapper(
      p1.getString(0)!!.let {
        queries.MemberAdapter.userAdapter.decode(it)
      },
      p1.getString(1)!!.let {
        queries.MemberAdapter.conversationAdapter.decode(it)
      },
      p1.getString(2)!!.let { queries.MemberAdapter.roleAdapter.decode(it) }
    )
  }
}
