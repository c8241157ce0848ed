/*
 * Sets up the ViewModel behind the outgoing call screen. On creation it starts the conversation's
 * call unless an outgoing call for it already exists. It then hands the outgoing and established
 * call sources to the inherited `follow`. Hanging up ends the call through its use case. All the
 * work runs in `viewModelScope` and stops when the ViewModel is cleared.
 */
package com.dorrotra.android.ui.calling.outgoing

import androidx.lifecycle.viewModelScope
import com.dorrotra.android.media.CallRinger
import com.dorrotra.android.ui.calling.StartingCallViewModel
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.call.usecase.EndCallUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.IsLastCallClosedUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.ObserveEstablishedCallsUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.ObserveOutgoingCallUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.StartCallUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** Starts the conversation's call (unless it rings already) and follows it until it is answered or over. */
@HiltViewModel(assistedFactory = OutgoingCallViewModel.Factory::class)
class OutgoingCallViewModel @AssistedInject constructor(
    @Assisted private val conversationId: QualifiedID,
    private val observeEstablishedCallsUseCase: ObserveEstablishedCallsUseCase,
    private val observeOutgoingCallUseCase: ObserveOutgoingCallUseCase,
    private val startCallUseCase: StartCallUseCase,
    private val endCallUseCase: EndCallUseCase,
    private val isLastCallClosedUseCase: IsLastCallClosedUseCase,
    private val callRinger: CallRinger
) : StartingCallViewModel(conversationId) {

    /**
     * Runs once for each ViewModel instance, so a recreated screen that keeps its ViewModel
     * doesn't start the call again.
     */
    init {
        viewModelScope.launch {
            // `first()` takes only the current list of outgoing calls. If this conversation
            // already rings, a new ViewModel doesn't start a second call.
            if (observeOutgoingCallUseCase().first().none { it.conversationId == conversationId }) startCallUseCase(conversationId)
            // Runs only after the start call returns. The outgoing source goes in as the use
            // case's `invoke`, and the established one as a flow.
            follow(observeOutgoingCallUseCase::invoke, observeEstablishedCallsUseCase())
        }
    }

    /**
     * Ends the call asynchronously; the screen's closing is left to `follow`.
     */
    fun hangUp() {
        // If the ViewModel is cleared before this coroutine runs, the end call is cancelled along
        // with it.
        viewModelScope.launch { endCallUseCase(conversationId) }
    }

    /**
     * Hilt implements this so the caller supplies the conversation.
     */
    @AssistedFactory
    interface Factory {
        /**
         * The returned ViewModel starts its coroutine as soon as it is created.
         */
        fun create(conversationId: QualifiedID): OutgoingCallViewModel
    }
}
