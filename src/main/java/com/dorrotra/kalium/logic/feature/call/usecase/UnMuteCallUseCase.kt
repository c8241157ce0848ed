/*
 * Unmutes this device's microphone in the conversation's call by passing false to setMuted, the
 * mirror of MuteCallUseCase.
 */
package com.dorrotra.kalium.logic.feature.call.usecase

import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.call.CallManager

class UnMuteCallUseCase internal constructor(private val callManager: CallManager) {
    suspend operator fun invoke(conversationId: QualifiedID) = callManager.setMuted(conversationId, false)
}
