/*
 * Passes CallStatus.INCOMING to the call repository's status query and returns that flow of call
 * lists unchanged, without filtering or mapping anything itself.
 */
package com.dorrotra.kalium.logic.feature.call.usecase

import com.dorrotra.kalium.logic.data.call.Call
import com.dorrotra.kalium.logic.data.call.CallRepository
import com.dorrotra.kalium.logic.data.call.CallStatus
import kotlinx.coroutines.flow.Flow

/** The calls that ring on this device. */
class GetIncomingCallsUseCase internal constructor(private val callRepository: CallRepository) {
    operator fun invoke(): Flow<List<Call>> = callRepository.callsWithStatus(CallStatus.INCOMING)
}
