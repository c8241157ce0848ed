package com.dorrotra.kalium.logic.feature.session

import com.dorrotra.kalium.logic.data.id.QualifiedID
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Makes [userId] the account the app works for; null leaves it without one.
 */
class UpdateCurrentSessionUseCase internal constructor(private val currentSessionId: MutableStateFlow<QualifiedID?>) {
    operator fun invoke(userId: QualifiedID?) {
        currentSessionId.value = userId
    }
}
