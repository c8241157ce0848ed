package com.dorrotra.kalium.logic.feature.incallreaction

import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.call.CallManager

/** Sends [reaction] to everyone in the conversation's call: it shows on this device's tile there for a while. */
class SendInCallReactionUseCase internal constructor(private val callManager: CallManager) {
    operator fun invoke(conversationId: QualifiedID, reaction: String) = callManager.sendInCallReaction(conversationId, reaction)
}
