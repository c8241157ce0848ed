/*
 * Reads the open conversation's id from its navigation arguments and, on request, hands that id
 * and the signed-in user's id to a caller-supplied callback that opens the call screen. Many of
 * the injected use cases are kept as properties, but only the self-user observer is used by the
 * code here. The callback runs asynchronously in viewModelScope, not during the startCall call
 * itself.
 */
package com.dorrotra.android.ui.home.conversations.call

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.ui.destinations.ConversationScreenDestination
import com.dorrotra.android.ui.home.conversations.details.participants.usecase.ObserveParticipantsForConversationUseCase
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.call.usecase.AnswerCallUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.EndCallUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.IsEligibleToStartCallUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.ObserveConferenceCallingEnabledUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.ObserveEstablishedCallsUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.ObserveOngoingCallsUseCase
import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationDetailsUseCase
import com.dorrotra.kalium.logic.feature.conversation.ObserveDegradedConversationNotifiedUseCase
import com.dorrotra.kalium.logic.feature.conversation.SetUserInformedAboutVerificationUseCase
import com.dorrotra.kalium.logic.feature.user.ObserveSelfUserUseCase
import com.dorrotra.kalium.logic.sync.ObserveSyncStateUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class ConversationListCallViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val observeOngoingCalls: ObserveOngoingCallsUseCase,
    private val observeEstablishedCalls: ObserveEstablishedCallsUseCase,
    private val observeParticipantsForConversation: ObserveParticipantsForConversationUseCase,
    private val answerCall: AnswerCallUseCase,
    private val endCall: EndCallUseCase,
    private val observeSyncState: ObserveSyncStateUseCase,
    private val isConferenceCallingEnabled: IsEligibleToStartCallUseCase,
    private val observeConversationDetails: ObserveConversationDetailsUseCase,
    private val setUserInformedAboutVerification: SetUserInformedAboutVerificationUseCase,
    private val observeDegradedConversationNotified: ObserveDegradedConversationNotifiedUseCase,
    private val observeConferenceCallingEnabled: ObserveConferenceCallingEnabledUseCase,
    private val observeSelf: ObserveSelfUserUseCase
) : ViewModel() {

    /**
     * Read once, when the ViewModel is built, from the same saved-state arguments the conversation
     * screen gets, so it stays fixed for the life of the ViewModel.
     */
    private val conversationId: QualifiedID = ConversationScreenDestination.argsFrom(savedStateHandle).conversationId

    /** The conversation's call button: opens the outgoing call screen of the conversation for the signed-in account. */
    fun startCall(openCallScreen: (conversationId: QualifiedID, userId: QualifiedID) -> Unit) {
        // first() suspends until the self-user flow emits, then takes that single value. If the
        // ViewModel is cleared before then, viewModelScope cancels the coroutine and the callback
        // is never called.
        viewModelScope.launch { openCallScreen(conversationId, observeSelf().first().id) }
    }
}
