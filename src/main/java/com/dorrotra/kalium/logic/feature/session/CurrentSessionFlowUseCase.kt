/*
 * Emits the current session result, read again each time the current-account query signals through
 * observe.
 */
package com.dorrotra.kalium.logic.feature.session

import com.dorrotra.kalium.persistence.CurrentAccountQueries
import com.dorrotra.kalium.util.observe
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/** The current account now and whenever it changes, or is signed out. */
class CurrentSessionFlowUseCase internal constructor(private val currentAccountQueries: CurrentAccountQueries) {
    /**
     * Reused for every emission, and it shares the same queries object.
     */
    private val currentSession = CurrentSessionUseCase(currentAccountQueries)

    /**
     * distinctUntilChanged drops a result equal to the one before it, so writes that leave the
     * current account as it was emit nothing.
     */
    operator fun invoke(): Flow<CurrentSessionResult> =
        currentAccountQueries.currentAccountInfo().observe { currentSession() }.distinctUntilChanged()
}
