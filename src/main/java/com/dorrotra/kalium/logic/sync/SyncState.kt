package com.dorrotra.kalium.logic.sync

import com.dorrotra.kalium.common.error.CoreFailure

/** Where the account's sync with the backend is. */
sealed interface SyncState {
    /** Nothing asked for a sync yet. */
    data object Waiting : SyncState

    /** The account's data is being pulled from the backend. */
    data object SlowSync : SyncState

    /** The account's data is here and up to date. */
    data object Live : SyncState

    data class Failed(val cause: CoreFailure) : SyncState
}
