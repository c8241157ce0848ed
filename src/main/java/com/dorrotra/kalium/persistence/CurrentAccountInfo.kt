/*
 * Row returned by the current account query: account id and optional logout reason.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.model.LogoutReason

data class CurrentAccountInfo(
    val id: QualifiedIDEntity,
    val logout_reason: LogoutReason?,
)
