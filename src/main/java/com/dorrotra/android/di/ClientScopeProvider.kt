package com.dorrotra.android.di

import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.client.ClientScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/** The client scope of an account that was just signed in, before it is the graph's current account. */
class ClientScopeProvider @AssistedInject constructor(
    private val coreLogic: CoreLogic,
    @Assisted private val selfUserId: QualifiedID
) {
    val clientScope: ClientScope get() = coreLogic.getSessionScope(selfUserId).client

    @AssistedFactory
    interface Factory {
        fun create(selfUserId: QualifiedID): ClientScopeProvider
    }
}
