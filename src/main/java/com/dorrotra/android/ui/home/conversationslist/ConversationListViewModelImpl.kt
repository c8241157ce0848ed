/*
 * Holds one list's filter and search query as state flows and turns them into the grouped list
 * that the screen collects. A filter change restarts the observation of conversation details for
 * that filter, and flatMapLatest cancels the previous observation. Each emitted list is mapped to
 * items, then combined with the latest query before grouping. Typing therefore only regroups the
 * latest list and never restarts the observation. Archiving and muting are launched in
 * viewModelScope, so they are cancelled if the view model is cleared first. Until the screen calls
 * searchQueryChanged and filterChanged, the filter is All and the query is empty.
 */
package com.dorrotra.android.ui.home.conversationslist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.dorrotra.android.mapper.UserTypeMapper
import com.dorrotra.android.media.audiomessage.ConversationAudioMessagePlayer
import com.dorrotra.android.ui.home.conversations.usecase.GetConversationsFromSearchUseCase
import com.dorrotra.android.ui.home.conversationslist.model.ConversationsSource
import com.dorrotra.android.ui.home.conversationslist.model.toConversationItem
import com.dorrotra.kalium.logic.data.conversation.ConversationFilter
import com.dorrotra.kalium.logic.data.conversation.MutedConversationStatus
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.connection.BlockUserUseCase
import com.dorrotra.kalium.logic.feature.connection.UnblockUserUseCase
import com.dorrotra.kalium.logic.feature.conversation.ClearConversationContentUseCase
import com.dorrotra.kalium.logic.feature.conversation.LeaveConversationUseCase
import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationListDetailsWithEventsUseCase
import com.dorrotra.kalium.logic.feature.conversation.RefreshConversationsWithoutMetadataUseCase
import com.dorrotra.kalium.logic.feature.conversation.UpdateConversationArchivedStatusUseCase
import com.dorrotra.kalium.logic.feature.conversation.UpdateConversationMutedStatusUseCase
import com.dorrotra.kalium.logic.feature.legalhold.ObserveLegalHoldStateForSelfUserUseCase
import com.dorrotra.kalium.logic.feature.message.retention.GetSavedMessagesUseCase
import com.dorrotra.kalium.logic.feature.publicuser.RefreshUsersWithoutMetadataUseCase
import com.dorrotra.kalium.logic.feature.team.DeleteTeamConversationUseCase
import com.dorrotra.kalium.logic.feature.user.GetSelfUserUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The conversation list of [conversationsSource] (the main list, or the archive when
 * [fromArchive]): the account's conversations under the filter and search given, grouped for
 * their headers; archiving and muting from an item's menu are written to the account's database.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel(assistedFactory = ConversationListViewModelImpl.Factory::class)
class ConversationListViewModelImpl @AssistedInject constructor(
    @Assisted private val conversationsSource: ConversationsSource,
    @Assisted private val fromArchive: Boolean,
    private val dispatcherProvider: DispatcherProvider,
    private val updateConversationMutedStatusUseCase: UpdateConversationMutedStatusUseCase,
    private val getConversationsPaginated: GetConversationsFromSearchUseCase,
    private val observeConversationListDetailsWithEvents: ObserveConversationListDetailsWithEventsUseCase,
    private val leaveConversation: LeaveConversationUseCase,
    private val deleteTeamConversation: DeleteTeamConversationUseCase,
    private val blockUserUseCase: BlockUserUseCase,
    private val unblockUserUseCase: UnblockUserUseCase,
    private val clearConversationContentUseCase: ClearConversationContentUseCase,
    private val getSavedMessagesUseCase: GetSavedMessagesUseCase,
    private val refreshUsersWithoutMetadata: RefreshUsersWithoutMetadataUseCase,
    private val refreshConversationsWithoutMetadata: RefreshConversationsWithoutMetadataUseCase,
    private val updateConversationArchivedStatus: UpdateConversationArchivedStatusUseCase,
    private val observeLegalHoldStateForSelfUser: ObserveLegalHoldStateForSelfUserUseCase,
    private val audioMessagePlayer: ConversationAudioMessagePlayer,
    private val currentAccount: QualifiedID,
    private val userTypeMapper: UserTypeMapper,
    private val getSelfUser: GetSelfUserUseCase,
    private val workManager: WorkManager
) : ViewModel(), ConversationListViewModel {

    // Starts as the empty query, so the first list can be grouped as soon as it arrives; combine
    // emits only once both flows have a value.
    private val searchQuery = MutableStateFlow("")
    // Starts as All; every different value cancels the observation made for the previous filter
    // and starts a new one.
    private val filter = MutableStateFlow<ConversationFilter>(ConversationFilter.All)

    // Each list travels paired with the filter it was observed under, so groupConversations never
    // gets items from one filter with another filter's name. Nothing is emitted until the first
    // list arrives. After that, a query change such as typing one more letter regroups the latest
    // list without a new observation.
    override val conversationFolders: Flow<ConversationFolders> =
        filter.flatMapLatest { currentFilter ->
            observeConversationListDetailsWithEvents(fromArchive, currentFilter)
                .map { list -> currentFilter to list.map { it.toConversationItem() } }
        }.combine(searchQuery) { (currentFilter, items), query -> groupConversations(items, conversationsSource, currentFilter, query) }

    /** The domain of the account's backend. */
    val selfDomain: String get() = currentAccount.domain

    // A MutableStateFlow ignores a value equal to its current one, so passing the same query again
    // causes no regrouping.
    override fun searchQueryChanged(searchQuery: String) {
        this.searchQuery.value = searchQuery
    }

    // Passing the filter already in effect is ignored by the state flow, so the running
    // observation is kept rather than restarted.
    override fun filterChanged(filter: ConversationFilter) {
        this.filter.value = filter
    }

    // Archive true archives and false unarchives. The use case's result is not read here, so the
    // screen sees the change only through conversationFolders.
    override fun moveConversationToArchive(conversationId: QualifiedID, archive: Boolean) {
        viewModelScope.launch { updateConversationArchivedStatus(conversationId, archive) }
    }

    // Follows the same pattern as archiving: launched in viewModelScope, with its result unread,
    // so the new status reaches the screen only through the observed list.
    override fun muteConversation(conversationId: QualifiedID, mutedStatus: MutedConversationStatus) {
        viewModelScope.launch { updateConversationMutedStatusUseCase(conversationId, mutedStatus) }
    }

    // Hilt injects every other dependency, and the caller supplies the source and the archive
    // flag; hiltViewModel calls create once for each key.
    @AssistedFactory
    interface Factory {
        fun create(conversationsSource: ConversationsSource, fromArchive: Boolean): ConversationListViewModelImpl
    }
}
