package com.dorrotra.android.ui.home.conversations.composer

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.android.datastore.GlobalDataStore
import com.dorrotra.android.mapper.ContactMapper
import com.dorrotra.android.util.FileManager
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.data.asset.KaliumFileSystem
import com.dorrotra.kalium.logic.feature.conversation.MembersToMentionUseCase
import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationInteractionAvailabilityUseCase
import com.dorrotra.kalium.logic.feature.conversation.SendTypingEventUseCase
import com.dorrotra.kalium.logic.feature.conversation.UpdateConversationReadDateUseCase
import com.dorrotra.kalium.logic.feature.message.draft.SaveMessageDraftUseCase
import com.dorrotra.kalium.logic.feature.message.ephemeral.EnqueueMessageSelfDeletionUseCase
import com.dorrotra.kalium.logic.feature.selfDeletingMessages.PersistNewSelfDeletionTimerUseCase
import com.dorrotra.kalium.logic.feature.session.CurrentSessionFlowUseCase
import com.dorrotra.kalium.logic.feature.user.IsFileSharingEnabledUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MessageComposerViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val dispatchers: DispatcherProvider,
    private val isFileSharingEnabled: IsFileSharingEnabledUseCase,
    private val observeConversationInteractionAvailability: ObserveConversationInteractionAvailabilityUseCase,
    private val updateConversationReadDate: UpdateConversationReadDateUseCase,
    private val contactMapper: ContactMapper,
    private val membersToMention: MembersToMentionUseCase,
    private val enqueueMessageSelfDeletion: EnqueueMessageSelfDeletionUseCase,
    private val persistNewSelfDeletingStatus: PersistNewSelfDeletionTimerUseCase,
    private val sendTypingEvent: SendTypingEventUseCase,
    private val saveMessageDraft: SaveMessageDraftUseCase,
    private val fileManager: FileManager,
    private val kaliumFileSystem: KaliumFileSystem,
    private val currentSessionFlowUseCase: CurrentSessionFlowUseCase,
    private val globalDataStore: GlobalDataStore
) : ViewModel()
