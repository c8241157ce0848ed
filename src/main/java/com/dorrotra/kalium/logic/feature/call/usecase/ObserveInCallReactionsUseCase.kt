package com.dorrotra.kalium.logic.feature.call.usecase

import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.call.CallManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

/** The [emoji] that [senderUserId] sent to everyone in the call of [conversationId]. */
data class InCallReaction(val conversationId: QualifiedID, val senderUserId: QualifiedID, val emoji: String)

/** The emojis the others send to the conversation's call, as they arrive; none is stored. */
class ObserveInCallReactionsUseCase internal constructor(private val callManager: CallManager) {
    operator fun invoke(conversationId: QualifiedID): Flow<InCallReaction> = callManager.inCallReactions.filter { it.conversationId == conversationId }
}
