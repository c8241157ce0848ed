/*
 * Writes true into the call manager's speaker state, the same flow ObserveSpeakerUseCase returns.
 */
package com.dorrotra.kalium.logic.feature.call.usecase

import com.dorrotra.kalium.logic.feature.call.CallManager

class TurnLoudSpeakerOnUseCase internal constructor(private val callManager: CallManager) {
    operator fun invoke() {
        callManager.isSpeakerOn.value = true
    }
}
