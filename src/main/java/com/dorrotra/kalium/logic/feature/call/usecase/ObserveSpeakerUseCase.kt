package com.dorrotra.kalium.logic.feature.call.usecase

import com.dorrotra.kalium.logic.feature.call.CallManager
import kotlinx.coroutines.flow.Flow

/** Whether the calls' sound comes out of the loudspeaker. */
class ObserveSpeakerUseCase internal constructor(private val callManager: CallManager) {
    operator fun invoke(): Flow<Boolean> = callManager.isSpeakerOn
}
