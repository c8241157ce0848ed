/*
 * Same fields as AllAccounts: a qualified account id and a logout reason that may be null.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.model.LogoutReason

data class AllValidAccounts(
    val id: QualifiedIDEntity,
    val logout_reason: LogoutReason?,
)
