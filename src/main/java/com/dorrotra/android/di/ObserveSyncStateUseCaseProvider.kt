package com.dorrotra.android.di

import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.sync.ObserveSyncStateUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/** The sync state of an account that is not (or not yet) the graph's current one. */
class ObserveSyncStateUseCaseProvider @AssistedInject constructor(
    private val coreLogic: CoreLogic,
    @Assisted private val userId: QualifiedID
) {
    val observeSyncState: ObserveSyncStateUseCase get() = coreLogic.getSessionScope(userId).observeSyncState

    @AssistedFactory
    interface Factory {
        fun create(userId: QualifiedID): ObserveSyncStateUseCaseProvider
    }
}
