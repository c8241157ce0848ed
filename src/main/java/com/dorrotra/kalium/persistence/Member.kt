/*
 * Row linking a user to a conversation with a role, where no column is nullable.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ColumnAdapter
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.member.MemberEntity

public data class Member(
  public val user: QualifiedIDEntity,
  public val conversation: QualifiedIDEntity,
  public val role: MemberEntity.Role,
) {
  /**
   * Each of the three typed columns is stored as text through its own adapter.
   */
  public class Adapter(
    public val userAdapter: ColumnAdapter<QualifiedIDEntity, String>,
    public val conversationAdapter: ColumnAdapter<QualifiedIDEntity, String>,
    public val roleAdapter: ColumnAdapter<MemberEntity.Role, String>,
  )
}
