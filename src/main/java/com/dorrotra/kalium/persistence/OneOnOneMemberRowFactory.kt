/*
 * Default mapper for the one-on-one member query: packs user, conversation and role, in column
 * order, into a Member.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.member.MemberEntity

internal object OneOnOneMemberRowFactory : Function3<QualifiedIDEntity, QualifiedIDEntity, MemberEntity.Role, Member> {
  public override fun invoke(user: QualifiedIDEntity, conversation: QualifiedIDEntity, role: MemberEntity.Role
      ): Member  = Member(user, conversation, role)
}
