package com.dorrotra.android.di

import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.data.id.QualifiedID
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class ClientScopeProvider @AssistedInject constructor(
    private val coreLogic: CoreLogic,
    @Assisted private val selfUserId: QualifiedID
) {

    @AssistedFactory
    interface Factory {
        fun create(selfUserId: QualifiedID): ClientScopeProvider
    }
}
