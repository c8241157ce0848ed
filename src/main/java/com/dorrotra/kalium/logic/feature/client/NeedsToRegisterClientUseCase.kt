package com.dorrotra.kalium.logic.feature.client

import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.id.CurrentClientIdProvider

/** Whether this device has no client of the account yet. */
class NeedsToRegisterClientUseCase internal constructor(private val currentClientIdProvider: CurrentClientIdProvider) {
    suspend operator fun invoke(): Boolean = currentClientIdProvider() is Either.Left
}
