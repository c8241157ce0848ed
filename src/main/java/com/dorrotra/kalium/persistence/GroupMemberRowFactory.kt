/*
 * Default mapper for the group member query: wraps the three decoded values, in column order user,
 * conversation, role, into a Member.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.member.MemberEntity

internal object GroupMemberRowFactory : Function3<QualifiedIDEntity, QualifiedIDEntity, MemberEntity.Role, Member> {
  public override fun invoke(user: QualifiedIDEntity, conversation: QualifiedIDEntity, role: MemberEntity.Role
      ): Member  = Member(user, conversation, role)
}
