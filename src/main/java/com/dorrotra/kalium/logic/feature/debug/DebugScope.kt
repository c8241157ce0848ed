/*
 * Groups the debug use cases: sendFCMToken is injected once, while the others are new instances on
 * each property read.
 */
package com.dorrotra.kalium.logic.feature.debug

import com.dorrotra.kalium.logic.feature.notificationToken.SendFCMTokenUseCase

class DebugScope internal constructor(val sendFCMToken: SendFCMTokenUseCase) {
    /**
     * These are getters, so each read builds a new object, and two reads never return the same
     * instance.
     */
    val breakSession: BreakSessionUseCase get() = BreakSessionUseCase()
    val changeProfiling: ChangeProfilingUseCase get() = ChangeProfilingUseCase()
    val disableEventProcessing: DisableEventProcessingUseCase get() = DisableEventProcessingUseCase()
    val observeDatabaseLoggerState: ObserveDatabaseLoggerStateUseCase get() = ObserveDatabaseLoggerStateUseCase()
}
