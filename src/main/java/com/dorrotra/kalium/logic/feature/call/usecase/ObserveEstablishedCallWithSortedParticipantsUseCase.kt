package com.dorrotra.kalium.logic.feature.call.usecase

import com.dorrotra.kalium.logic.data.call.Call
import com.dorrotra.kalium.logic.data.call.CallRepository
import com.dorrotra.kalium.logic.data.call.CallStatus
import com.dorrotra.kalium.logic.data.id.QualifiedID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The conversation's call while this device takes part in it (started or established),
 * null otherwise; its participants are sorted: this device first, then the others by name.
 */
class ObserveEstablishedCallWithSortedParticipantsUseCase internal constructor(private val callRepository: CallRepository) {
    operator fun invoke(conversationId: QualifiedID): Flow<Call?> = callRepository.call(conversationId).map { call ->
        call?.takeIf { it.status in TAKING_PART }?.let {
            it.copy(participants = it.participants.take(1) + it.participants.drop(1).sortedBy { participant -> participant.name })
        }
    }

    private companion object {
        val TAKING_PART = setOf(CallStatus.STARTED, CallStatus.ESTABLISHED)
    }
}
