package com.dorrotra.android.ui.home.conversations.details.updatechannelaccess

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.android.di.CurrentAccount
import com.dorrotra.kalium.logic.data.id.QualifiedIdMapper
import com.dorrotra.kalium.logic.feature.conversation.channel.UpdateChannelAddPermissionUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UpdateChannelAccessViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val updateChannelAddPermission: UpdateChannelAddPermissionUseCase,
    @CurrentAccount private val qualifiedIdMapper: QualifiedIdMapper
) : ViewModel()
