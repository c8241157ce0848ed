/*
 * Emits the signed-in accounts as AccountInfo, read again whenever the valid-accounts query
 * signals a change.
 */
package com.dorrotra.kalium.logic.feature.user

import com.dorrotra.kalium.logic.data.auth.AccountInfo
import com.dorrotra.kalium.logic.data.auth.accountInfo
import com.dorrotra.kalium.persistence.AccountsQueries
import com.dorrotra.kalium.util.observe
import kotlinx.coroutines.flow.Flow

/** The signed-in accounts of the global database, now and whenever they change. */
class ObserveValidAccountsUseCase internal constructor(private val accountsQueries: AccountsQueries) {
    operator fun invoke(): Flow<List<AccountInfo>> {
        // The same query object is both observed and executed, so each signal reads the valid
        // accounts as they are at that moment.
        val query = accountsQueries.allValidAccounts()
        return query.observe { query.executeAsList().map { accountInfo(it.id, it.logout_reason) } }
    }
}
