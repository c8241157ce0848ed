/*
 * Reads all accounts again through GetSessionsUseCase each time the accounts query signals, so its
 * emissions keep the same empty-table rule.
 */
package com.dorrotra.kalium.logic.feature.session

import com.dorrotra.kalium.persistence.AccountsQueries
import com.dorrotra.kalium.util.observe
import kotlinx.coroutines.flow.Flow

/** The accounts (GetSessionsUseCase) now and whenever they change. */
class ObserveSessionsUseCase internal constructor(private val accountsQueries: AccountsQueries) {
    operator fun invoke(): Flow<GetAllSessionsResult> = accountsQueries.allAccounts().observe { GetSessionsUseCase(accountsQueries)() }
}
