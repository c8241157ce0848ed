package com.dorrotra.android.ui.home.conversations.usecase

import com.dorrotra.android.mapper.UIAssetMapper
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.android.util.time.TimeZoneProvider
import com.dorrotra.kalium.logic.feature.asset.ObservePaginatedAssetImageMessages
import javax.inject.Inject

class ObserveImageAssetMessagesFromConversationUseCase @Inject constructor(
    private val getAssetMessages: ObservePaginatedAssetImageMessages,
    private val assetMapper: UIAssetMapper,
    private val dispatchers: DispatcherProvider,
    private val timeZoneProvider: TimeZoneProvider
)
