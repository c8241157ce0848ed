package com.dorrotra.android.ui.connection

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.feature.connection.AcceptConnectionRequestUseCase
import com.dorrotra.kalium.logic.feature.connection.CancelConnectionRequestUseCase
import com.dorrotra.kalium.logic.feature.connection.IgnoreConnectionRequestUseCase
import com.dorrotra.kalium.logic.feature.connection.SendConnectionRequestUseCase
import com.dorrotra.kalium.logic.feature.connection.UnblockUserUseCase
import com.dorrotra.kalium.logic.feature.conversation.GetOrCreateOneToOneConversationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ConnectionActionButtonViewModelImpl @Inject constructor(
    private val dispatchers: DispatcherProvider,
    private val sendConnectionRequest: SendConnectionRequestUseCase,
    private val cancelConnectionRequest: CancelConnectionRequestUseCase,
    private val acceptConnectionRequest: AcceptConnectionRequestUseCase,
    private val ignoreConnectionRequest: IgnoreConnectionRequestUseCase,
    private val unblockUser: UnblockUserUseCase,
    private val getOrCreateOneToOneConversation: GetOrCreateOneToOneConversationUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel()
