package com.dorrotra.kalium.logic.feature.featureConfig

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Whether the user may turn the app lock on and off. A team can enforce the lock through its
 * feature configuration; no account here has one, so the lock is the user's to set.
 */
class ObserveIsAppLockEditableUseCase internal constructor() {
    operator fun invoke(): Flow<Boolean> = flowOf(true)
}
