/*
 * An account's qualified id and its logout reason, which can be null.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.model.LogoutReason

public data class AccountInfo(
  public val id: QualifiedIDEntity,
  public val logout_reason: LogoutReason?,
)
