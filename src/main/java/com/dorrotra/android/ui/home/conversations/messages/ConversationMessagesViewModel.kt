package com.dorrotra.android.ui.home.conversations.messages

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.android.datastore.GlobalDataStore
import com.dorrotra.android.media.audiomessage.ConversationAudioMessagePlayer
import com.dorrotra.android.ui.home.conversations.usecase.GetMessagesForConversationUseCase
import com.dorrotra.android.util.FileManager
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.feature.asset.GetMessageAssetUseCase
import com.dorrotra.kalium.logic.feature.asset.ObserveAssetStatusesUseCase
import com.dorrotra.kalium.logic.feature.asset.UpdateAssetMessageTransferStatusUseCase
import com.dorrotra.kalium.logic.feature.conversation.ClearUsersTypingEventsUseCase
import com.dorrotra.kalium.logic.feature.conversation.GetConversationUnreadEventsCountUseCase
import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationDetailsUseCase
import com.dorrotra.kalium.logic.feature.message.DeleteMessageUseCase
import com.dorrotra.kalium.logic.feature.message.GetMessageByIdUseCase
import com.dorrotra.kalium.logic.feature.message.GetSearchedConversationMessagePositionUseCase
import com.dorrotra.kalium.logic.feature.message.ToggleReactionUseCase
import com.dorrotra.kalium.logic.feature.sessionreset.ResetSessionUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ConversationMessagesViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val observeConversationDetailsUseCase: ObserveConversationDetailsUseCase,
    private val getMessageAssetUseCase: GetMessageAssetUseCase,
    private val getMessageByIdUseCase: GetMessageByIdUseCase,
    private val updateAssetMessageTransferStatusUseCase: UpdateAssetMessageTransferStatusUseCase,
    private val observeAssetStatusesUseCase: ObserveAssetStatusesUseCase,
    private val fileManager: FileManager,
    private val dispatchers: DispatcherProvider,
    private val getMessagesForConversationUseCase: GetMessagesForConversationUseCase,
    private val toggleReactionUseCase: ToggleReactionUseCase,
    private val resetSessionUseCase: ResetSessionUseCase,
    private val audioMessagePlayer: ConversationAudioMessagePlayer,
    private val getConversationUnreadEventsCountUseCase: GetConversationUnreadEventsCountUseCase,
    private val clearUsersTypingEventsUseCase: ClearUsersTypingEventsUseCase,
    private val getSearchedConversationMessagePositionUseCase: GetSearchedConversationMessagePositionUseCase,
    private val deleteMessageUseCase: DeleteMessageUseCase,
    private val coreLogic: CoreLogic,
    private val globalDataStore: GlobalDataStore
) : ViewModel()
