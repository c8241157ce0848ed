package com.dorrotra.android.ui.home.conversations.messagedetails.usecase

import com.dorrotra.android.mapper.UIParticipantMapper
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.feature.message.ObserveMessageReactionsUseCase
import javax.inject.Inject

class ObserveReactionsForMessageUseCase @Inject constructor(
    private val observeMessageReactions: ObserveMessageReactionsUseCase,
    private val uiParticipantMapper: UIParticipantMapper,
    private val dispatchers: DispatcherProvider
)
