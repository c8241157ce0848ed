package com.dorrotra.android.ui.home.conversations.details.editguestaccess

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.android.ui.home.conversations.details.participants.usecase.ObserveParticipantsForConversationUseCase
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationDetailsUseCase
import com.dorrotra.kalium.logic.feature.conversation.SyncConversationCodeUseCase
import com.dorrotra.kalium.logic.feature.conversation.UpdateConversationAccessRoleUseCase
import com.dorrotra.kalium.logic.feature.conversation.guestroomlink.CanCreatePasswordProtectedLinksUseCase
import com.dorrotra.kalium.logic.feature.conversation.guestroomlink.GenerateGuestRoomLinkUseCase
import com.dorrotra.kalium.logic.feature.conversation.guestroomlink.ObserveGuestRoomLinkUseCase
import com.dorrotra.kalium.logic.feature.conversation.guestroomlink.RevokeGuestRoomLinkUseCase
import com.dorrotra.kalium.logic.feature.user.GetDefaultProtocolUseCase
import com.dorrotra.kalium.logic.feature.user.ObserveSelfUserUseCase
import com.dorrotra.kalium.logic.feature.user.guestroomlink.ObserveGuestRoomLinkFeatureFlagUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EditGuestAccessViewModel @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val updateConversationAccessRole: UpdateConversationAccessRoleUseCase,
    private val observeConversationDetails: ObserveConversationDetailsUseCase,
    private val observeConversationMembers: ObserveParticipantsForConversationUseCase,
    private val generateGuestRoomLink: GenerateGuestRoomLinkUseCase,
    private val revokeGuestRoomLink: RevokeGuestRoomLinkUseCase,
    private val observeGuestRoomLink: ObserveGuestRoomLinkUseCase,
    private val observeGuestRoomLinkFeatureFlag: ObserveGuestRoomLinkFeatureFlagUseCase,
    private val canCreatePasswordProtectedLinks: CanCreatePasswordProtectedLinksUseCase,
    private val syncConversationCode: SyncConversationCodeUseCase,
    private val getDefaultProtocol: GetDefaultProtocolUseCase,
    private val selfUser: ObserveSelfUserUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel()
