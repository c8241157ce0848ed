package com.dorrotra.android.ui.home.conversations.usecase

import com.dorrotra.android.mapper.MessageMapper
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.feature.asset.GetPaginatedFlowOfAssetMessageByConversationIdUseCase
import javax.inject.Inject

class GetAssetMessagesFromConversationUseCase @Inject constructor(
    private val getAssetMessages: GetPaginatedFlowOfAssetMessageByConversationIdUseCase,
    private val getUsersForMessage: GetUsersForMessageUseCase,
    private val messageMapper: MessageMapper,
    private val dispatchers: DispatcherProvider
)
