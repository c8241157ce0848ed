package com.dorrotra.kalium.logic.feature.client

import com.dorrotra.kalium.logic.data.id.ClientId
import com.dorrotra.kalium.logic.data.id.CurrentClientIdProviderImpl
import kotlinx.coroutines.flow.Flow

/** This device's client id, again whenever it changes; null while no client is registered. */
class ObserveCurrentClientIdUseCase internal constructor(private val currentClientIdProvider: CurrentClientIdProviderImpl) {
    operator fun invoke(): Flow<ClientId?> = currentClientIdProvider.observe()
}
