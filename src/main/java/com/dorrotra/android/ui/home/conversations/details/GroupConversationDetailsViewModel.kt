/*
 * Holds a group's details screen state as Compose state that the screen reads. The conversation,
 * its members and its self-deleting timer are kept current by three flows, collected from creation
 * until the ViewModel is cleared. Each option runs one use case in viewModelScope. The group id
 * comes from the navigation arguments and every flow and call uses it. Leaving with delete reads
 * the members list, so its outcome depends on what the members flow has emitted so far.
 */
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.ui.navArgs
import com.dorrotra.android.ui.home.conversations.details.GroupConversationDetailsNavArgs
import com.dorrotra.android.ui.home.conversations.model.UIMessage
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.conversation.ConversationDetails
import com.dorrotra.kalium.logic.data.conversation.ConversationMember
import com.dorrotra.kalium.logic.data.conversation.MutedConversationStatus
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.message.Message
import com.dorrotra.kalium.logic.data.message.SelfDeletionTimer
import kotlinx.coroutines.launch
import javax.inject.Inject

/** A group's details and options: members, notifications, archive, clear content, leave or delete, saved messages. */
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
) : ViewModel() {
    // Fixed for the ViewModel's life; every flow in init and every option below is keyed by this
    // id.
    val conversationId: QualifiedID = savedStateHandle.navArgs<GroupConversationDetailsNavArgs>().conversationId

    // Null until the details flow first emits, so the screen has to handle this empty first state.
    var conversation by mutableStateOf<ConversationDetails?>(null)
        private set
    // Starts empty and is replaced whole on each emission of the participants flow.
    var members by mutableStateOf<List<ConversationMember>>(emptyList())
        private set
    // Disabled until the timer settings flow first emits, so the screen may briefly show Disabled
    // even for a group that has a timer.
    var selfDeletionTimer by mutableStateOf<SelfDeletionTimer>(SelfDeletionTimer.Disabled)
        private set

    /** The saved messages of the group, null until they are loaded. */
    var savedMessages by mutableStateOf<List<UIMessage>?>(null)
        private set

    /** Set once the self user left or deleted the group: the screen goes home. */
    var leftGroup by mutableStateOf(false)
        private set

    // Each flow gets its own coroutine because collect does not return while a flow is open.
    // Sharing one launch would leave the second and third flows uncollected.
    init {
        viewModelScope.launch { observeConversationDetailsProvider(conversationId).collect { conversation = it } }
        viewModelScope.launch { observeConversationMembersProvider(conversationId).collect { members = it } }
        viewModelScope.launch { observeSelfDeletionTimerSettingsForConversationProvider(conversationId).collect { selfDeletionTimer = it } }
    }

    // The use case's result is not read, so nothing here changes on failure. The conversation
    // state changes only through the details flow.
    fun updateMutedStatus(status: MutedConversationStatus) = viewModelScope.launch { updateConversationMutedStatusProvider(conversationId, status) }

    // Same pattern as the muted status: the result is dropped and no state is set here.
    fun updateArchived(archived: Boolean) = viewModelScope.launch { updateConversationArchivedStatusProvider(conversationId, archived) }

    // The result is dropped here as well, so a failure is not reported to the screen.
    fun clearContent() = viewModelScope.launch { clearConversationContentProvider(conversationId) }

    /** Leaves the group (or, for [delete], removes every other member first, then leaves, unless one stays): the group is gone from the backend's list. */
    fun leave(delete: Boolean) = viewModelScope.launch {
        // Without a self user nothing is removed and leftGroup stays false.
        val self = getSelfUserProvider()?.id ?: return@launch
        // map is eager, so every removal is attempted before any checks the results, and a single
        // failure stops the self user from leaving. Example: with members A, B and self, where B
        // fails, both A and B are tried, then the method returns and leftGroup stays false. If the
        // members flow has not emitted yet, the list is empty and only the self user is removed.
        if (delete && members.filter { it.id != self }.map { removeMemberFromConversationProvider(conversationId, it.id) }.any { it is Either.Left }) return@launch
        // leftGroup turns true only when the self removal succeeds. A failure leaves it false,
        // with no other signal to the screen.
        if (removeMemberFromConversationProvider(conversationId, self) is Either.Right) leftGroup = true
    }

    fun loadSavedMessages() = viewModelScope.launch {
        val saved = getSavedMessagesUseCaseProvider.getSavedMessagesByConversationId(conversationId)
        // A failed load gives an empty list, not null, so null keeps meaning not yet loaded. Only
        // Message.Regular entries are mapped, so other message kinds are dropped. Example: three
        // saved messages, one of them not Regular, give two UIMessages.
        savedMessages = (saved as? Either.Right)?.value.orEmpty().filterIsInstance<Message.Regular>().map(messageMapperProvider::toUIMessage)
    }
}
