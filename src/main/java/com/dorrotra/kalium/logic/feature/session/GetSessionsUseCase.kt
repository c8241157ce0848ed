/*
 * Lists every stored account as AccountInfo. An empty table is reported as its own failure instead
 * of a success with an empty list.
 */
package com.dorrotra.kalium.logic.feature.session

import com.dorrotra.kalium.logic.data.auth.AccountInfo
import com.dorrotra.kalium.logic.data.auth.accountInfo
import com.dorrotra.kalium.persistence.AccountsQueries

sealed interface GetAllSessionsResult {
    data class Success(val sessions: List<AccountInfo>) : GetAllSessionsResult
    sealed interface Failure : GetAllSessionsResult {
        data object NoSessionFound : Failure
    }
}

/** The accounts the global database keeps, signed in or signed out. */
class GetSessionsUseCase internal constructor(private val accountsQueries: AccountsQueries) {
    /**
     * accountInfo builds each entry from the row's id and its logout reason. Because of the
     * isEmpty check, Success never holds an empty list.
     */
    operator fun invoke(): GetAllSessionsResult =
        accountsQueries.allAccounts().executeAsList().map { accountInfo(it.id, it.logout_reason) }
            .let { if (it.isEmpty()) GetAllSessionsResult.Failure.NoSessionFound else GetAllSessionsResult.Success(it) }
}
