package com.dorrotra.kalium.logic.feature.call.usecase

import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.call.CallManager

/** Starts a call in the conversation, with the camera on or off: it rings on the other members' devices. */
class StartCallUseCase internal constructor(private val callManager: CallManager) {
    suspend operator fun invoke(conversationId: QualifiedID, isCameraOn: Boolean = false) =
        callManager.startCall(conversationId, isCameraOn)
}
