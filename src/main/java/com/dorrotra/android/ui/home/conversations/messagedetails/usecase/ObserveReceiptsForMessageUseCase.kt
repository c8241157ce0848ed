package com.dorrotra.android.ui.home.conversations.messagedetails.usecase

import com.dorrotra.android.mapper.UIParticipantMapper
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.feature.message.ObserveMessageReceiptsUseCase
import javax.inject.Inject

class ObserveReceiptsForMessageUseCase @Inject constructor(
    private val observeMessageReceipts: ObserveMessageReceiptsUseCase,
    private val uiParticipantMapper: UIParticipantMapper,
    private val dispatchers: DispatcherProvider
)
