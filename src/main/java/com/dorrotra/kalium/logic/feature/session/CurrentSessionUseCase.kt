package com.dorrotra.kalium.logic.feature.session

import com.dorrotra.kalium.logic.data.auth.accountInfo
import com.dorrotra.kalium.persistence.CurrentAccountQueries

/**
 * The account the app currently works for, as the global database keeps it.
 */
class CurrentSessionUseCase internal constructor(private val currentAccountQueries: CurrentAccountQueries) {
    operator fun invoke(): CurrentSessionResult =
        currentAccountQueries.currentAccountInfo().executeAsOneOrNull()
            ?.let { CurrentSessionResult.Success(accountInfo(it.id, it.logout_reason)) }
            ?: CurrentSessionResult.Failure.SessionNotFound
}
