/*
 * Exposes the session's call use cases, each built fresh on every read. Most receive the shared
 * CallManager, the observers of call state receive the manager's CallRepository, and several
 * receive nothing from this scope.
 */
package com.dorrotra.kalium.logic.feature.call

import com.dorrotra.kalium.logic.feature.call.usecase.AnswerCallUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.EndCallOnConversationChangeUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.EndCallUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.FlipToBackCameraUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.FlipToFrontCameraUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.GetIncomingCallsUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.IsEligibleToStartCallUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.IsLastCallClosedUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.MuteCallUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.ObserveConferenceCallingEnabledUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.ObserveEstablishedCallWithSortedParticipantsUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.ObserveEstablishedCallsUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.ObserveInCallReactionsUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.ObserveOngoingCallsUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.ObserveOutgoingCallUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.ObserveSpeakerUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.RejectCallUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.RequestVideoStreamsUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.SetVideoPreviewUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.StartCallUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.TurnLoudSpeakerOffUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.TurnLoudSpeakerOnUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.UnMuteCallUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.video.SetVideoSendStateUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.video.UpdateVideoStateUseCase
import com.dorrotra.kalium.logic.feature.incallreaction.SendInCallReactionUseCase

/** The session's calls: what the use cases do goes through the session's [CallManager]. */
class CallsScope internal constructor(private val callManager: CallManager) {
    /**
     * Read through the manager each time, so every observer gets the same repository that the
     * engine handlers write into.
     */
    private val callRepository get() = callManager.callRepository

    /**
     * All use cases that take the manager share this one CallManager, and with it the single
     * engine it creates for the session.
     */
    val answerCall: AnswerCallUseCase get() = AnswerCallUseCase(callManager)
    val endCall: EndCallUseCase get() = EndCallUseCase(callManager)
    /**
     * Built without any argument, so it shares no state with the manager or the repository.
     */
    val endCallOnConversationChange: EndCallOnConversationChangeUseCase get() = EndCallOnConversationChangeUseCase()
    val flipToBackCamera: FlipToBackCameraUseCase get() = FlipToBackCameraUseCase(callManager)
    val flipToFrontCamera: FlipToFrontCameraUseCase get() = FlipToFrontCameraUseCase(callManager)
    /**
     * Incoming, established and outgoing calls are observed from the repository, where the manager
     * stores STARTED, INCOMING, ESTABLISHED and closing statuses.
     */
    val getIncomingCalls: GetIncomingCallsUseCase get() = GetIncomingCallsUseCase(callRepository)
    val isEligibleToStartCall: IsEligibleToStartCallUseCase get() = IsEligibleToStartCallUseCase()
    val isLastCallClosed: IsLastCallClosedUseCase get() = IsLastCallClosedUseCase()
    val muteCall: MuteCallUseCase get() = MuteCallUseCase(callManager)
    val observeConferenceCallingEnabled: ObserveConferenceCallingEnabledUseCase get() = ObserveConferenceCallingEnabledUseCase()
    val observeEstablishedCallWithSortedParticipants: ObserveEstablishedCallWithSortedParticipantsUseCase get() = ObserveEstablishedCallWithSortedParticipantsUseCase(callRepository)
    val observeEstablishedCalls: ObserveEstablishedCallsUseCase get() = ObserveEstablishedCallsUseCase(callRepository)
    /**
     * Gets the manager itself, whose inCallReactions flow replays nothing, so a subscriber sees
     * only emojis that arrive after it subscribes.
     */
    val observeInCallReactions: ObserveInCallReactionsUseCase get() = ObserveInCallReactionsUseCase(callManager)
    val observeOngoingCalls: ObserveOngoingCallsUseCase get() = ObserveOngoingCallsUseCase()
    val observeOutgoingCall: ObserveOutgoingCallUseCase get() = ObserveOutgoingCallUseCase(callRepository)
    /**
     * The speaker getters all pass the same manager, whose single isSpeakerOn flow starts as
     * false.
     */
    val observeSpeaker: ObserveSpeakerUseCase get() = ObserveSpeakerUseCase(callManager)
    val rejectCall: RejectCallUseCase get() = RejectCallUseCase(callManager)
    val requestVideoStreams: RequestVideoStreamsUseCase get() = RequestVideoStreamsUseCase()
    /**
     * Gets the manager, which sends the emoji as a signaling message with a count of 1.
     */
    val sendInCallReaction: SendInCallReactionUseCase get() = SendInCallReactionUseCase(callManager)
    val setVideoPreview: SetVideoPreviewUseCase get() = SetVideoPreviewUseCase()
    val setVideoSendState: SetVideoSendStateUseCase get() = SetVideoSendStateUseCase()
    /**
     * Gets the manager, whose startCall stores the STARTED call in the repository before it starts
     * the engine.
     */
    val startCall: StartCallUseCase get() = StartCallUseCase(callManager)
    val turnLoudSpeakerOff: TurnLoudSpeakerOffUseCase get() = TurnLoudSpeakerOffUseCase(callManager)
    val turnLoudSpeakerOn: TurnLoudSpeakerOnUseCase get() = TurnLoudSpeakerOnUseCase(callManager)
    val unMuteCall: UnMuteCallUseCase get() = UnMuteCallUseCase(callManager)
    /**
     * Receives the manager, like the camera and mute use cases, whereas setVideoSendState gets
     * nothing.
     */
    val updateVideoState: UpdateVideoStateUseCase get() = UpdateVideoStateUseCase(callManager)
}
