/*
 * Drives the incoming call screen for one conversation. StartingCallViewModel.follow sets call and
 * state from the incoming and established calls, and the two handlers ask to answer or reject.
 * Neither handler sets state itself; the screen moves on only when follow sees the call
 * established or gone.
 */
package com.dorrotra.android.ui.calling.incoming

import androidx.lifecycle.viewModelScope
import com.dorrotra.android.ui.calling.StartingCallViewModel
import com.dorrotra.android.ui.home.appLock.LockCodeTimeManager
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.call.usecase.AnswerCallUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.EndCallUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.GetIncomingCallsUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.MuteCallUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.ObserveEstablishedCallsUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.RejectCallUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch

/** The call that rings in the conversation, until it is answered, declined or over. */
@HiltViewModel(assistedFactory = IncomingCallViewModel.Factory::class)
class IncomingCallViewModel @AssistedInject constructor(
    @Assisted private val conversationId: QualifiedID,
    private val getIncomingCalls: GetIncomingCallsUseCase,
    private val rejectCall: RejectCallUseCase,
    private val acceptCall: AnswerCallUseCase,
    private val muteCall: MuteCallUseCase,
    private val observeEstablishedCalls: ObserveEstablishedCallsUseCase,
    private val endCall: EndCallUseCase,
    private val lockCodeTimeManager: LockCodeTimeManager
) : StartingCallViewModel(conversationId) {

    init {
        // getIncomingCalls is passed as a function because follow calls it twice, once for the
        // call shown and once for the state, so each gets its own flow. The coroutine runs until
        // the view model is cleared.
        viewModelScope.launch { follow(getIncomingCalls::invoke, observeEstablishedCalls()) }
    }

    fun acceptCall() {
        // Once the established calls include this conversation, state becomes Established even
        // while the call still rings, because startingCallState checks established first.
        viewModelScope.launch { acceptCall.invoke(conversationId) }
    }

    fun declineCall() {
        // After a rejection, state turns Closed only when the call is in neither the incoming nor
        // the established list.
        viewModelScope.launch { rejectCall(conversationId) }
    }

    /**
     * StartingCallActivity creates this view model through this factory, passing its conversation
     * id.
     */
    @AssistedFactory
    interface Factory {
        fun create(conversationId: QualifiedID): IncomingCallViewModel
    }
}
