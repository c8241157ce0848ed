package com.dorrotra.kalium.logic.sync.slow

import com.dorrotra.kalium.logic.sync.SyncManager

/** Pulls the account's data from the backend again, whatever the state of the last sync. */
class RestartSlowSyncProcessForRecoveryUseCase internal constructor(private val syncManager: SyncManager) {
    operator fun invoke() = syncManager.restart()
}
