package com.dorrotra.android.ui.initialsync

import androidx.lifecycle.ViewModel
import com.dorrotra.android.datastore.UserDataStoreProvider
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.sync.ObserveSyncStateUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class InitialSyncViewModel @Inject constructor(
    private val observeSyncState: ObserveSyncStateUseCase,
    private val userDataStoreProvider: UserDataStoreProvider,
    private val userId: QualifiedID,
    private val dispatchers: DispatcherProvider
) : ViewModel()
