/*
 * The result of reading the current account: its info, or the single failure that no current
 * account is stored.
 */
package com.dorrotra.kalium.logic.feature.session

import com.dorrotra.kalium.logic.data.auth.AccountInfo

sealed class CurrentSessionResult {
    data class Success(val accountInfo: AccountInfo) : CurrentSessionResult()

    sealed class Failure : CurrentSessionResult() {
        data object SessionNotFound : Failure()
    }
}
