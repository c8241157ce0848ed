package com.dorrotra.kalium.logic.feature.call.usecase

import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.call.CallManager

/** Mutes this device's microphone in the conversation's call; the others see it muted. */
class MuteCallUseCase internal constructor(private val callManager: CallManager) {
    suspend operator fun invoke(conversationId: QualifiedID) = callManager.setMuted(conversationId, true)
}
