package com.dorrotra.kalium.logic.feature.call.usecase

import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.call.CallManager

/** Leaves the conversation's call (a call that still rings here is declined). */
class EndCallUseCase internal constructor(private val callManager: CallManager) {
    suspend operator fun invoke(conversationId: QualifiedID) = callManager.endCall(conversationId)
}
