package com.dorrotra.android.ui.home.newconversation

import androidx.lifecycle.ViewModel
import com.dorrotra.android.datastore.GlobalDataStore
import com.dorrotra.kalium.logic.feature.channels.ObserveChannelsCreationPermissionUseCase
import com.dorrotra.kalium.logic.feature.conversation.createconversation.CreateChannelUseCase
import com.dorrotra.kalium.logic.feature.conversation.createconversation.CreateRegularGroupUseCase
import com.dorrotra.kalium.logic.feature.user.GetDefaultProtocolUseCase
import com.dorrotra.kalium.logic.feature.user.GetSelfUserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NewConversationViewModel @Inject constructor(
    private val createRegularGroup: CreateRegularGroupUseCase,
    private val createChannel: CreateChannelUseCase,
    private val isUserAllowedToCreateChannels: ObserveChannelsCreationPermissionUseCase,
    private val getSelfUser: GetSelfUserUseCase,
    private val getDefaultProtocol: GetDefaultProtocolUseCase,
    private val globalDataStore: GlobalDataStore
) : ViewModel()
