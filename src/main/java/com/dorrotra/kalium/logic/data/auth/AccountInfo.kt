package com.dorrotra.kalium.logic.data.auth

import com.dorrotra.kalium.logic.data.id.QualifiedID

/**
 * A signed-in account.
 */
data class AccountInfo(val userId: QualifiedID)
