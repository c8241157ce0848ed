package com.dorrotra.kalium.logic.feature.session

import com.dorrotra.kalium.logic.data.auth.AccountInfo
import com.dorrotra.kalium.logic.data.id.QualifiedID
import kotlinx.coroutines.flow.StateFlow

/**
 * The account the app currently works for.
 */
class CurrentSessionUseCase internal constructor(private val currentSessionId: StateFlow<QualifiedID?>) {
    operator fun invoke(): CurrentSessionResult =
        currentSessionId.value?.let { CurrentSessionResult.Success(AccountInfo(it)) }
            ?: CurrentSessionResult.Failure.SessionNotFound
}
