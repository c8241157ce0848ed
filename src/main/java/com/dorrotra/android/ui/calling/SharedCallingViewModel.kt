package com.dorrotra.android.ui.calling

import androidx.lifecycle.ViewModel
import com.dorrotra.android.mapper.UICallParticipantMapper
import com.dorrotra.android.mapper.UserTypeMapper
import com.dorrotra.android.media.CallRinger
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

    @AssistedFactory
    interface Factory {
        fun create(conversationId: QualifiedID): SharedCallingViewModel
    }
}
