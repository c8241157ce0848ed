package com.dorrotra.kalium.logic.data.auth

import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toModel
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.model.LogoutReason as LogoutReasonEntity

/**
 * A signed-in account; one with a [logoutReason] is signed out (its token was refused, or it was
 * logged out) and must sign in again.
 */
data class AccountInfo(val userId: QualifiedID, val logoutReason: LogoutReason? = null) {
    fun isValid() = logoutReason == null
}

enum class LogoutReason { SELF_SOFT_LOGOUT, SELF_HARD_LOGOUT, DELETED_ACCOUNT, REMOVED_CLIENT, SESSION_EXPIRED }

internal fun accountInfo(id: QualifiedIDEntity, reason: LogoutReasonEntity?) = AccountInfo(id.toModel(), reason?.let { LogoutReason.valueOf(it.name) })
