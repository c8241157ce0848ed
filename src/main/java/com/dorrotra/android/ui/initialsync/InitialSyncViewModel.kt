/*
 * Exposes the account's sync state as a StateFlow for the initial sync screen, which moves on to
 * home when it reads Live.
 */
package com.dorrotra.android.ui.initialsync

import androidx.lifecycle.ViewModel
import com.dorrotra.android.datastore.UserDataStoreProvider
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.sync.ObserveSyncStateUseCase
import com.dorrotra.kalium.logic.sync.SyncState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

/** The first sync of an account that was just signed in: its state, which starts it. */
@HiltViewModel
class InitialSyncViewModel @Inject constructor(
    private val observeSyncState: ObserveSyncStateUseCase,
    private val userDataStoreProvider: UserDataStoreProvider,
    private val userId: QualifiedID,
    private val dispatchers: DispatcherProvider
) : ViewModel() {
    /**
     * The use case is called once at construction, and its StateFlow is passed through as is,
     * without stateIn.
     */
    val syncState: StateFlow<SyncState> = observeSyncState()
}
