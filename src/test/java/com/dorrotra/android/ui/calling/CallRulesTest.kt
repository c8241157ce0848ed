/*
 * Checks two call rules without any screen. The first is which state a starting-call screen
 * derives from the ringing and established call lists. The second is how the established-call use
 * case orders participants and stops reporting a call that is no longer established. Flows are
 * built with flowOf, so the first emission is the whole answer.
 */
package com.dorrotra.android.ui.calling

import com.dorrotra.kalium.logic.data.call.Call
import com.dorrotra.kalium.logic.data.call.CallRepository
import com.dorrotra.kalium.logic.data.call.CallStatus
import com.dorrotra.kalium.logic.data.call.Participant
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.call.usecase.ObserveEstablishedCallWithSortedParticipantsUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules the call screens rest on. */
class CallRulesTest {

    private val conversation = QualifiedID("c1", "example.org")
    private val other = QualifiedID("c2", "example.org")

    private fun call(conversationId: QualifiedID, status: CallStatus) =
        Call(conversationId, status, QualifiedID("u", "example.org"), false, null, null)

    @Test
    fun aRingingScreenFollowsItsOwnCallOnlyAndEstablishedWins() = runBlocking {
        // Each case feeds one ringing flow and one established flow and reads the first state for
        // the watched conversation.
        fun state(ringing: List<Call>, established: List<Call>) =
            runBlocking { startingCallState(flowOf(ringing), flowOf(established), conversation).first() }

        assertEquals(StartingCallState.Ringing, state(listOf(call(conversation, CallStatus.INCOMING)), emptyList()))
        assertEquals(StartingCallState.Established, state(listOf(call(conversation, CallStatus.STARTED)), listOf(call(conversation, CallStatus.ESTABLISHED))))
        // Calls of another conversation, ringing or established, leave this screen closed.
        assertEquals(StartingCallState.Closed, state(listOf(call(other, CallStatus.INCOMING)), listOf(call(other, CallStatus.ESTABLISHED))))
    }

    @Test
    fun theCallScreenShowsThisDeviceFirstThenTheOthersByNameWhileItTakesPart() = runBlocking {
        val repository = CallRepository()
        val observe = ObserveEstablishedCallWithSortedParticipantsUseCase(repository)
        fun participant(name: String) = Participant(QualifiedID(name, "example.org"), name, name, false, false)
        repository.put(call(conversation, CallStatus.ESTABLISHED).copy(participants = listOf("self", "zoe", "bob", "kim").map(::participant)))

        // By name alone, self would come third, so its place at the head is set apart from the
        // name order.
        assertEquals(listOf("self", "bob", "kim", "zoe"), observe(conversation).first()!!.participants.map { it.name })
        repository.update(conversation) { it.copy(status = CallStatus.INCOMING) }
        // Once the call is back to incoming, the use case emits null.
        assertEquals(null, observe(conversation).first())
    }
}
