/*
 * Keeps one CallState for a conversation's established call and turns the call screen's buttons
 * into call use cases. Three coroutines started in init feed the state: the established call with
 * its participants, the speaker route, and incoming reactions. Reactions live in their own map,
 * whose setter restamps every participant, and a per-user job removes each one after
 * REACTION_SHOWN. Most buttons choose a direction from the current state and leave the result to
 * the observed flows. The camera side is the exception: it is tracked only here.
 */
package com.dorrotra.android.ui.calling

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.mapper.UICallParticipantMapper
import com.dorrotra.android.mapper.UserTypeMapper
import com.dorrotra.android.media.CallRinger
import com.dorrotra.android.ui.calling.model.UICallParticipant
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.call.usecase.EndCallUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.FlipToBackCameraUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.FlipToFrontCameraUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.MuteCallUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.ObserveEstablishedCallWithSortedParticipantsUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.ObserveInCallReactionsUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.ObserveSpeakerUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.SetVideoPreviewUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.TurnLoudSpeakerOffUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.TurnLoudSpeakerOnUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.UnMuteCallUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.video.UpdateVideoStateUseCase
import com.dorrotra.kalium.logic.feature.client.ObserveCurrentClientIdUseCase
import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationDetailsUseCase
import com.dorrotra.kalium.logic.feature.incallreaction.SendInCallReactionUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** What the call screens share: the call's state and the buttons that change it. */
@HiltViewModel(assistedFactory = SharedCallingViewModel.Factory::class)
class SharedCallingViewModel @AssistedInject constructor(
    @Assisted private val conversationId: QualifiedID,
    private val conversationDetails: ObserveConversationDetailsUseCase,
    private val observeEstablishedCallWithSortedParticipants: ObserveEstablishedCallWithSortedParticipantsUseCase,
    private val endCall: EndCallUseCase,
    private val muteCall: MuteCallUseCase,
    private val unMuteCall: UnMuteCallUseCase,
    private val updateVideoState: UpdateVideoStateUseCase,
    private val setVideoPreview: SetVideoPreviewUseCase,
    private val turnLoudSpeakerOff: TurnLoudSpeakerOffUseCase,
    private val turnLoudSpeakerOn: TurnLoudSpeakerOnUseCase,
    private val flipToFrontCamera: FlipToFrontCameraUseCase,
    private val flipToBackCamera: FlipToBackCameraUseCase,
    private val observeSpeaker: ObserveSpeakerUseCase,
    private val observeInCallReactionsUseCase: ObserveInCallReactionsUseCase,
    private val sendInCallReactionUseCase: SendInCallReactionUseCase,
    private val getCurrentClientId: ObserveCurrentClientIdUseCase,
    private val callRinger: CallRinger,
    private val uiCallParticipantMapper: UICallParticipantMapper,
    private val userTypeMapper: UserTypeMapper,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    /**
     * Each change replaces the whole value through copy, so Compose sees a new state. Only this
     * class writes it.
     */
    var callState by mutableStateOf(CallState())
        private set

    /** The reaction each user sent last, shown on their tiles until it fades. */
    private var reactions = mapOf<QualifiedID, String>()
        set(value) {
            // The map is stored first and the participants are then remapped, so every tile's
            // currentReaction follows the map. This includes removals, which set it back to null.
            field = value
            callState = callState.copy(participants = callState.participants.withReactions())
        }
    /**
     * Holds at most one pending fade per user; a newer reaction replaces and cancels the older
     * timer.
     */
    private val fadings = mutableMapOf<QualifiedID, Job>()

    init {
        viewModelScope.launch {
            // filterNotNull drops null emissions, so the state keeps its last values instead of
            // being reset. The name falls back to callerName, and reactions are reapplied so a new
            // participant list does not clear the emojis shown.
            observeEstablishedCallWithSortedParticipants(conversationId).filterNotNull().collect { call ->
                callState = callState.copy(
                    conversationName = call.conversationName ?: call.callerName,
                    isGroup = call.isGroup,
                    isMuted = call.isMuted,
                    isCameraOn = call.isCameraOn,
                    participants = call.participants.map(uiCallParticipantMapper::toUICallParticipant).withReactions()
                )
            }
        }
        // Only isSpeakerOn comes from this flow; toggleSpeaker reads it to choose the direction.
        viewModelScope.launch { observeSpeaker().collect { callState = callState.copy(isSpeakerOn = it) } }
        // Every received reaction goes through showReaction, the same path a reaction sent from
        // this device takes.
        viewModelScope.launch { observeInCallReactionsUseCase(conversationId).collect { showReaction(it.senderUserId, it.emoji) } }
    }

    /** Sends [reaction] to everyone in the call and shows it on this device's tile. */
    fun sendReaction(reaction: String) {
        // The send is requested directly, before the coroutine below starts looking up this
        // device's tile.
        sendInCallReactionUseCase(conversationId, reaction)
        viewModelScope.launch {
            val selfClientId = getCurrentClientId().first()?.value
            // The participant is found by this device's client id. Its reaction is then stored
            // under that participant's user id, the key withReactions reads. If no participant
            // matches, nothing is shown.
            callState.participants.firstOrNull { it.clientId == selfClientId }?.let { showReaction(it.id, reaction) }
        }
    }

    private fun showReaction(userId: QualifiedID, reaction: String) {
        reactions = reactions + (userId to reaction)
        // Example: user A reacts at 0 s and again at 3 s. The map now holds the second emoji, and
        // put returns the first job, which is cancelled. A's emoji therefore stays until 8 s
        // instead of vanishing at 5 s.
        fadings.put(userId, viewModelScope.launch { delay(REACTION_SHOWN); reactions = reactions - userId })?.cancel()
    }

    /**
     * Every participant's currentReaction is replaced, so those without an entry get null. The
     * result is a persistent list, as CallState requires.
     */
    private fun List<UICallParticipant>.withReactions() = map { it.copy(currentReaction = reactions[it.id]) }.toPersistentList()

    fun hangUp() {
        // Only asks to end the call and does not change the state here; any change arrives through
        // the observed call.
        viewModelScope.launch { endCall(conversationId) }
    }

    fun toggleMute() {
        // The direction comes from the last observed isMuted: when muted, this unmutes, and
        // otherwise it mutes.
        viewModelScope.launch { if (callState.isMuted) unMuteCall(conversationId) else muteCall(conversationId) }
    }

    fun toggleVideo() {
        // Requests the opposite of the last observed camera state. isCameraOn itself changes only
        // when the call flow reports it.
        viewModelScope.launch { updateVideoState(conversationId, !callState.isCameraOn) }
    }

    /**
     * The speaker use cases take no conversation id, and their effect comes back through
     * observeSpeaker.
     */
    fun toggleSpeaker() = if (callState.isSpeakerOn) turnLoudSpeakerOff() else turnLoudSpeakerOn()

    fun flipCamera() {
        val front = !callState.isOnFrontCamera
        // isOnFrontCamera is not part of the observed call, so it is flipped here before the
        // request. It starts as true, so the first flip goes to the back camera.
        callState = callState.copy(isOnFrontCamera = front)
        viewModelScope.launch { if (front) flipToFrontCamera(conversationId) else flipToBackCamera(conversationId) }
    }

    /**
     * Hilt builds this view model with the conversation id that the caller passes to create.
     */
    @AssistedFactory
    interface Factory {
        fun create(conversationId: QualifiedID): SharedCallingViewModel
    }

    private companion object {
        /** How long a reaction stays on its sender's tile. */
        val REACTION_SHOWN = 5.seconds
    }
}

/** The call as its screens show it: names, this device's microphone, camera and speaker, and everyone in it. */
data class CallState(
    val conversationName: String? = null,
    val isGroup: Boolean = false,
    val isMuted: Boolean = false,
    val isCameraOn: Boolean = false,
    val isSpeakerOn: Boolean = false,
    val isOnFrontCamera: Boolean = true,
    val participants: PersistentList<UICallParticipant> = persistentListOf()
)
