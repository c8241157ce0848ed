package com.dorrotra.android.ui.home.conversations.media

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.android.ui.home.conversations.usecase.GetAssetMessagesFromConversationUseCase
import com.dorrotra.android.ui.home.conversations.usecase.ObserveImageAssetMessagesFromConversationUseCase
import com.dorrotra.kalium.logic.feature.asset.ObserveAssetStatusesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ConversationAssetMessagesViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getImageMessages: ObserveImageAssetMessagesFromConversationUseCase,
    private val getAssetMessages: GetAssetMessagesFromConversationUseCase,
    private val observeAssetStatuses: ObserveAssetStatusesUseCase
) : ViewModel()
