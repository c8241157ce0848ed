package com.dorrotra.kalium.logic.feature.call.usecase.video

import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.call.CallManager

/** Turns this device's camera in the conversation's call on or off; the others see it. */
class UpdateVideoStateUseCase internal constructor(private val callManager: CallManager) {
    suspend operator fun invoke(conversationId: QualifiedID, isCameraOn: Boolean) = callManager.setCameraOn(conversationId, isCameraOn)
}
