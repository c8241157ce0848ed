package com.dorrotra.kalium.logic.sync

import kotlinx.coroutines.flow.StateFlow

/** The account's sync state; asking for it starts the sync when none ran yet or the last one failed. */
class ObserveSyncStateUseCase internal constructor(private val syncManager: SyncManager) {
    operator fun invoke(): StateFlow<SyncState> = syncManager.state.also { syncManager.startIfNotStarted() }
}
