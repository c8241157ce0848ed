/*
 * Decides when the call screen should close. One coroutine, started at construction and bound to
 * `viewModelScope`, watches the established calls for this conversation. It sets `isCallEnded`
 * once the call has been seen and then disappears, and the activity finishes on that state. The
 * conversation is fixed at creation through the assisted factory.
 */
package com.dorrotra.android.ui.calling.ongoing

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.datastore.GlobalDataStore
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.call.usecase.ObserveEstablishedCallsUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.RequestVideoStreamsUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.video.SetVideoSendStateUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The assisted factory lets the activity supply the conversation while Hilt supplies the other
 * dependencies.
 */
@HiltViewModel(assistedFactory = OngoingCallViewModel.Factory::class)
class OngoingCallViewModel @AssistedInject constructor(
    @Assisted private val conversationId: QualifiedID,
    private val currentUserId: QualifiedID,
    private val globalDataStore: GlobalDataStore,
    private val establishedCalls: ObserveEstablishedCallsUseCase,
    private val requestVideoStreams: RequestVideoStreamsUseCase,
    private val setVideoSendState: SetVideoSendStateUseCase
) : ViewModel() {

    /** Whether the call, established when the screen opened, is over. */
    var isCallEnded by mutableStateOf(false)
        /**
         * Only the `init` coroutine writes it, and only from false to true.
         */
        private set

    /**
     * The coroutine is cancelled with `viewModelScope` when the ViewModel is cleared, so a closed
     * screen stops watching.
     */
    init {
        viewModelScope.launch {
            // Each emission of the established call list is reduced to whether it holds this
            // conversation's call.
            establishedCalls().map { calls -> calls.any { it.conversationId == conversationId } }
                .dropWhile { !it }
                .first { !it }
            // `dropWhile { !it }` skips emissions from before the call shows up, so a start that
            // hasn't established yet doesn't count as an end. `first { !it }` then waits for a
            // later emission without it. Emissions false, true, true, false reach this line on the
            // fourth.
            isCallEnded = true
        }
    }

    /**
     * Hilt implements this, and the activity calls it through `hiltViewModel`.
     */
    @AssistedFactory
    interface Factory {
        /**
         * The conversation given here is the one whose disappearance ends the screen.
         */
        fun create(conversationId: QualifiedID): OngoingCallViewModel
    }
}
