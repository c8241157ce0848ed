/*
 * Declares a Hilt view model injected with use cases for answering calls, observing established
 * calls and ending calls. It declares no members of its own.
 */
package com.dorrotra.android.ui.home.conversationslist

import androidx.lifecycle.ViewModel
import com.dorrotra.kalium.logic.feature.call.usecase.AnswerCallUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.EndCallUseCase
import com.dorrotra.kalium.logic.feature.call.usecase.ObserveEstablishedCallsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ConversationCallListViewModelImpl @Inject constructor(
    private val answerCall: AnswerCallUseCase,
    private val observeEstablishedCalls: ObserveEstablishedCallsUseCase,
    private val endCall: EndCallUseCase
) : ViewModel()
