package com.dorrotra.android.ui.calling.ongoing

import androidx.lifecycle.ViewModel
import com.dorrotra.android.datastore.GlobalDataStore
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.call.usecase.ObserveEstablishedCallsUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.RequestVideoStreamsUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.video.SetVideoSendStateUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel(assistedFactory = OngoingCallViewModel.Factory::class)
class OngoingCallViewModel @AssistedInject constructor(
    @Assisted private val conversationId: QualifiedID,
    private val currentUserId: QualifiedID,
    private val globalDataStore: GlobalDataStore,
    private val establishedCalls: ObserveEstablishedCallsUseCase,
    private val requestVideoStreams: RequestVideoStreamsUseCase,
    private val setVideoSendState: SetVideoSendStateUseCase
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(conversationId: QualifiedID): OngoingCallViewModel
    }
}
