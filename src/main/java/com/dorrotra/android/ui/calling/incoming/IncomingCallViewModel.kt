package com.dorrotra.android.ui.calling.incoming

import androidx.lifecycle.ViewModel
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
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(conversationId: QualifiedID): IncomingCallViewModel
    }
}
