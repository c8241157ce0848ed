/*
 * Holds one account's qualified id and its logout reason, which may be null.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.model.LogoutReason

data class AllAccounts(
    val id: QualifiedIDEntity,
    val logout_reason: LogoutReason?,
)
