/*
 * Default mapper for the names-and-handle query, wrapping user id, name and handle (either of the
 * last two may be null) into SelectMembersNamesAndHandle.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

internal object SelectMembersNamesAndHandleRowFactory : Function3<QualifiedIDEntity, String?, String?,
    SelectMembersNamesAndHandle> {
  public override fun invoke(user: QualifiedIDEntity, name: String?, handle: String?): SelectMembersNamesAndHandle {
    return SelectMembersNamesAndHandle(user, name, handle)
  }
}
