package com.dorrotra.android.ui.home.conversations.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.work.WorkManager
import com.dorrotra.android.datastore.GlobalDataStore
import com.dorrotra.android.mapper.MessageMapper
import com.dorrotra.android.ui.home.conversations.details.participants.usecase.ObserveParticipantsForConversationUseCase
import com.dorrotra.android.ui.home.conversations.usecase.GetUsersForMessageUseCase
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.cells.domain.usecase.SetWireCellForConversationUseCase
import com.dorrotra.kalium.logic.feature.conversation.ClearConversationContentUseCase
import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationDetailsUseCase
import com.dorrotra.kalium.logic.feature.conversation.RemoveMemberFromConversationUseCase
import com.dorrotra.kalium.logic.feature.conversation.UpdateConversationAccessRoleUseCase
import com.dorrotra.kalium.logic.feature.conversation.UpdateConversationArchivedStatusUseCase
import com.dorrotra.kalium.logic.feature.conversation.UpdateConversationMutedStatusUseCase
import com.dorrotra.kalium.logic.feature.conversation.UpdateConversationReceiptModeUseCase
import com.dorrotra.kalium.logic.feature.message.retention.GetSavedMessagesUseCase
import com.dorrotra.kalium.logic.feature.publicuser.RefreshUsersWithoutMetadataUseCase
import com.dorrotra.kalium.logic.feature.selfDeletingMessages.ObserveSelfDeletionTimerSettingsForConversationUseCase
import com.dorrotra.kalium.logic.feature.team.DeleteTeamConversationUseCase
import com.dorrotra.kalium.logic.feature.team.GetUpdatedSelfTeamUseCase
import com.dorrotra.kalium.logic.feature.user.GetDefaultProtocolUseCase
import com.dorrotra.kalium.logic.feature.user.GetSelfUserUseCase
import com.dorrotra.kalium.logic.feature.user.IsMLSEnabledUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GroupConversationDetailsViewModel @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val observeConversationDetailsProvider: ObserveConversationDetailsUseCase,
    private val observeConversationMembersProvider: ObserveParticipantsForConversationUseCase,
    private val updateConversationAccessRoleProvider: UpdateConversationAccessRoleUseCase,
    private val getSelfTeamProvider: GetUpdatedSelfTeamUseCase,
    private val getSelfUserProvider: GetSelfUserUseCase,
    private val deleteTeamConversationProvider: DeleteTeamConversationUseCase,
    private val removeMemberFromConversationProvider: RemoveMemberFromConversationUseCase,
    private val updateConversationMutedStatusProvider: UpdateConversationMutedStatusUseCase,
    private val clearConversationContentProvider: ClearConversationContentUseCase,
    private val updateConversationReceiptModeProvider: UpdateConversationReceiptModeUseCase,
    private val observeSelfDeletionTimerSettingsForConversationProvider: ObserveSelfDeletionTimerSettingsForConversationUseCase,
    private val updateConversationArchivedStatusProvider: UpdateConversationArchivedStatusUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val isMLSEnabledProvider: IsMLSEnabledUseCase,
    private val getDefaultProtocolProvider: GetDefaultProtocolUseCase,
    private val workManagerProvider: WorkManager,
    private val refreshUsersWithoutMetadataProvider: RefreshUsersWithoutMetadataUseCase,
    private val enableCellProvider: SetWireCellForConversationUseCase,
    private val globalDataStoreProvider: GlobalDataStore,
    private val getSavedMessagesUseCaseProvider: GetSavedMessagesUseCase,
    private val getUsersForMessageUseCaseProvider: GetUsersForMessageUseCase,
    private val messageMapperProvider: MessageMapper
) : ViewModel()
