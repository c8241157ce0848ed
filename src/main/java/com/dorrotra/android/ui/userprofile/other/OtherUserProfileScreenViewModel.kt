package com.dorrotra.android.ui.userprofile.other

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.android.mapper.MessageMapper
import com.dorrotra.android.mapper.UserTypeMapper
import com.dorrotra.android.ui.home.conversations.details.participants.usecase.ObserveConversationRoleForUserUseCase
import com.dorrotra.android.ui.home.conversations.usecase.GetUsersForMessageUseCase
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.feature.client.FetchUsersClientsFromRemoteUseCase
import com.dorrotra.kalium.logic.feature.client.ObserveClientsByUserIdUseCase
import com.dorrotra.kalium.logic.feature.connection.BlockUserUseCase
import com.dorrotra.kalium.logic.feature.connection.UnblockUserUseCase
import com.dorrotra.kalium.logic.feature.conversation.ClearConversationContentUseCase
import com.dorrotra.kalium.logic.feature.conversation.GetOneToOneConversationDetailsUseCase
import com.dorrotra.kalium.logic.feature.conversation.IsOneToOneConversationCreatedUseCase
import com.dorrotra.kalium.logic.feature.conversation.RemoveMemberFromConversationUseCase
import com.dorrotra.kalium.logic.feature.conversation.UpdateConversationArchivedStatusUseCase
import com.dorrotra.kalium.logic.feature.conversation.UpdateConversationMemberRoleUseCase
import com.dorrotra.kalium.logic.feature.conversation.UpdateConversationMutedStatusUseCase
import com.dorrotra.kalium.logic.feature.e2ei.usecase.GetUserE2eiCertificatesUseCase
import com.dorrotra.kalium.logic.feature.e2ei.usecase.IsOtherUserE2EIVerifiedUseCase
import com.dorrotra.kalium.logic.feature.message.retention.GetSavedMessagesUseCase
import com.dorrotra.kalium.logic.feature.user.ObserveUserInfoUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OtherUserProfileScreenViewModel @Inject constructor(
    private val dispatchers: DispatcherProvider,
    private val updateConversationMutedStatusUseCase: UpdateConversationMutedStatusUseCase,
    private val blockUser: BlockUserUseCase,
    private val unblockUser: UnblockUserUseCase,
    private val observeOneToOneConversation: GetOneToOneConversationDetailsUseCase,
    private val observeUserInfo: ObserveUserInfoUseCase,
    private val userTypeMapper: UserTypeMapper,
    private val observeConversationRoleForUser: ObserveConversationRoleForUserUseCase,
    private val removeMemberFromConversation: RemoveMemberFromConversationUseCase,
    private val updateMemberRole: UpdateConversationMemberRoleUseCase,
    private val observeClientList: ObserveClientsByUserIdUseCase,
    private val fetchUsersClients: FetchUsersClientsFromRemoteUseCase,
    private val clearConversationContentUseCase: ClearConversationContentUseCase,
    private val updateConversationArchivedStatus: UpdateConversationArchivedStatusUseCase,
    private val getUserE2eiCertificateStatus: IsOtherUserE2EIVerifiedUseCase,
    private val getUserE2eiCertificates: GetUserE2eiCertificatesUseCase,
    private val isOneToOneConversationCreated: IsOneToOneConversationCreatedUseCase,
    private val getSavedMessagesUseCase: GetSavedMessagesUseCase,
    private val getUsersForMessageUseCase: GetUsersForMessageUseCase,
    private val messageMapper: MessageMapper,
    private val savedStateHandle: SavedStateHandle
) : ViewModel()
