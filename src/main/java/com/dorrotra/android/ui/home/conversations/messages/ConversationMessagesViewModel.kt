/*
 * Drives a conversation's message list and the actions of its message menu. Messages come from a
 * single query whose page size lives in a MutableStateFlow; raising the size makes flatMapLatest
 * drop the old query and start a larger one, and each emission replaces the list and recomputes
 * allLoaded. Actions run in the view model scope and report outcomes as UIText through a shared
 * flow, and asset actions fetch the asset first and then run on the IO dispatcher. Saving,
 * unsaving and loading saved messages need the current session's user id and stop silently without
 * it.
 */
package com.dorrotra.android.ui.home.conversations.messages

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.R
import com.dorrotra.android.datastore.GlobalDataStore
import com.dorrotra.android.datastore.LanguageTranslator
import com.dorrotra.android.mapper.MessageMapper
import com.dorrotra.android.media.audiomessage.ConversationAudioMessagePlayer
import com.dorrotra.android.ui.destinations.ConversationScreenDestination
import com.dorrotra.android.ui.home.conversations.model.UIMessage
import com.dorrotra.android.ui.home.conversations.usecase.GetMessagesForConversationUseCase
import com.dorrotra.android.util.FileManager
import com.dorrotra.android.util.TranslateUtil
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.android.util.ui.UIText
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.message.Message
import com.dorrotra.kalium.logic.feature.asset.GetMessageAssetUseCase
import com.dorrotra.kalium.logic.feature.asset.MessageAssetResult
import com.dorrotra.kalium.logic.feature.asset.ObserveAssetStatusesUseCase
import com.dorrotra.kalium.logic.feature.asset.UpdateAssetMessageTransferStatusUseCase
import com.dorrotra.kalium.logic.feature.conversation.ClearUsersTypingEventsUseCase
import com.dorrotra.kalium.logic.feature.conversation.GetConversationUnreadEventsCountUseCase
import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationDetailsUseCase
import com.dorrotra.kalium.logic.feature.message.DeleteMessageUseCase
import com.dorrotra.kalium.logic.feature.message.GetMessageByIdUseCase
import com.dorrotra.kalium.logic.feature.message.GetSearchedConversationMessagePositionUseCase
import com.dorrotra.kalium.logic.feature.message.ToggleReactionUseCase
import com.dorrotra.kalium.logic.feature.session.CurrentSessionResult
import com.dorrotra.kalium.logic.feature.sessionreset.ResetSessionUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The conversation's messages, page by page, and what the message menu does with one of them. */
@Suppress("LongParameterList", "TooManyFunctions")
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
    private val globalDataStore: GlobalDataStore,
    private val messageMapper: MessageMapper
) : ViewModel() {

    /**
     * Read from the saved state once, so the conversation id and any searched message id stay
     * fixed for this view model's life.
     */
    private val navArgs = ConversationScreenDestination.argsFrom(savedStateHandle)
    val conversationId: QualifiedID = navArgs.conversationId

    /**
     * A single immutable state that two collectors and several actions replace with copy; each
     * copy changes only its own fields, so their updates don't erase each other's data.
     */
    var conversationViewState by mutableStateOf(ConversationMessagesViewState())
        private set

    /** Texts that tell how an action went (a file saved, a failure). */
    val infoMessage: SharedFlow<UIText> get() = _infoMessage
    /**
     * With extraBufferCapacity 1, emit returns at once while one pending text fits in the buffer,
     * and a further emit suspends until a collector takes it; with no subscriber at all, texts are
     * dropped.
     */
    private val _infoMessage = MutableSharedFlow<UIText>(extraBufferCapacity = 1)

    /**
     * The number of newest messages to request; it only grows, and always by whole multiples of
     * PAGE_SIZE.
     */
    private val pageSize = MutableStateFlow(PAGE_SIZE)

    init {
        viewModelScope.launch {
            // allLoaded compares the result size with the current pageSize value: if 50 were
            // requested and 37 came back, the oldest message is in the list, while exactly 50
            // means another page may exist.
            @OptIn(ExperimentalCoroutinesApi::class)
            pageSize.flatMapLatest { getMessagesForConversationUseCase(conversationId, it) }.collect { messages ->
                conversationViewState = conversationViewState.copy(messages = messages, allLoaded = messages.size < pageSize.value)
            }
        }
        viewModelScope.launch {
            // A null details result clears the name.
            observeConversationDetailsUseCase(conversationId).collect { conversationViewState = conversationViewState.copy(conversationName = it?.name) }
        }
        // A search passed in through navigation is jumped to right away, in its own coroutine.
        navArgs.searchedMessageId?.let(::navigateToSearchedMessage)
    }

    /** Leaving the conversation forgets who was typing. */
    override fun onCleared() = clearUsersTypingEventsUseCase()

    /** The next page of older messages, when the list reaches the oldest one it has. */
    fun loadOlderMessages() {
        // Each call adds one page, for example from 50 to 100; once a page has come back short,
        // further calls do nothing.
        if (!conversationViewState.allLoaded) pageSize.value += PAGE_SIZE
    }

    /** Loads the pages down to [messageId] and has the list show it. */
    fun navigateToSearchedMessage(messageId: String) = viewModelScope.launch {
        val result = getSearchedConversationMessagePositionUseCase(conversationId, messageId)
        if (result is GetSearchedConversationMessagePositionUseCase.Result.Success) {
            // Rounds up to the next whole page that contains the position, for example position
            // 120 with 50 loaded gives (120 / 50 + 1) * 50 = 150; a position already inside the
            // loaded range leaves the size alone.
            if (result.position >= pageSize.value) pageSize.value = (result.position / PAGE_SIZE + 1) * PAGE_SIZE
            // Set whether or not the size changed; a lookup that does not succeed changes nothing.
            conversationViewState = conversationViewState.copy(searchedMessageId = messageId)
        }
    }

    /**
     * Reacting and deleting report only failure, through reportFailure.
     */
    fun toggleReaction(messageId: String, emoji: String) = viewModelScope.launch {
        toggleReactionUseCase(conversationId, messageId, emoji).reportFailure()
    }

    fun deleteMessage(messageId: String, deleteForEveryone: Boolean) = viewModelScope.launch {
        deleteMessageUseCase(conversationId, messageId, deleteForEveryone).reportFailure()
    }

    /** Saves the message for good, or takes a saved one back to the conversation's own timer. */
    fun toggleSaved(message: UIMessage.Regular) = viewModelScope.launch {
        // Without a current session, the coroutine returns before calling anything.
        val messages = coreLogic.getSessionScope(selfUserId() ?: return@launch).messages
        val result = if (message.isSaved) messages.unsaveMessage(conversationId, message.header.messageId)
        else messages.saveMessage(conversationId, message.header.messageId)
        // Only a successful save gets a confirmation; unsaving succeeds silently, and a Left from
        // either call shows the generic error.
        if (result is Either.Right && !message.isSaved) _infoMessage.emit(UIText.StringResource(R.string.label_message_saved))
        result.reportFailure()
    }

    /** The saved messages of the conversation. */
    fun loadSavedMessages() = viewModelScope.launch {
        val messages = coreLogic.getSessionScope(selfUserId() ?: return@launch).messages
        // A Left result gives an empty list, just as an empty result does, and messages that are
        // not regular messages are dropped before mapping.
        val saved = messages.getSavedMessages.getSavedMessagesByConversationId(conversationId)
        // savedMessages stays null until the first load, which lets callers tell "not loaded"
        // apart from "none saved".
        conversationViewState = conversationViewState.copy(
            savedMessages = (saved as? Either.Right)?.value.orEmpty().filterIsInstance<Message.Regular>().map(messageMapper::toUIMessage)
        )
    }

    /** Asks the translation service for the message's text; the list shows the answer under it. */
    fun translate(message: UIMessage.Regular, text: String) {
        // The target language is the one TranslateUtil gives for index 0; updateTranslation for
        // the message runs once right after the request and again when the callback fires, and the
        // callback ignores both of its arguments.
        LanguageTranslator.requestTranslate("", message.header.messageId, TranslateUtil.indexToLanguage(0), text) { _, _ ->
            LanguageTranslator.updateTranslation(message.header.messageId)
        }
        LanguageTranslator.updateTranslation(message.header.messageId)
    }

    /** Saves a copy of the asset in the app's downloads. */
    fun downloadAsset(messageId: String) = withAsset(messageId) { asset ->
        fileManager.saveToExternalStorage(asset.assetName, asset.decodedAssetPath)
        // This emit runs on the IO dispatcher, because withAsset runs the action there.
        _infoMessage.emit(UIText.StringResource(R.string.label_file_saved_to_device))
    }

    /**
     * A false return from openWithExternalApp shows the same text as a failed asset fetch.
     */
    fun openAsset(messageId: String) = withAsset(messageId) { asset ->
        if (!fileManager.openWithExternalApp(asset.decodedAssetPath, asset.mimeType)) {
            _infoMessage.emit(UIText.StringResource(R.string.error_conversation_opening_asset_file))
        }
    }

    /**
     * Sharing reports nothing, whatever the outcome.
     */
    fun shareAsset(messageId: String) = withAsset(messageId) { asset ->
        fileManager.shareWithExternalApp(asset.decodedAssetPath, asset.mimeType)
    }

    /** The audio message the player holds, and where it is. */
    val playingAudioMessage get() = audioMessagePlayer.playingAudioMessage

    /** Plays an audio message, or pauses it while it plays. */
    fun audioClick(messageId: String) = audioMessagePlayer.playAudio(conversationId, messageId)

    /**
     * Fetches the asset on the calling dispatcher, runs the action on IO only for a Success, and
     * shows the opening error for Failure.
     */
    private fun withAsset(messageId: String, action: suspend (MessageAssetResult.Success) -> Unit) = viewModelScope.launch {
        when (val asset = getMessageAssetUseCase(conversationId, messageId)) {
            is MessageAssetResult.Success -> withContext(dispatchers.io()) { action(asset) }
            MessageAssetResult.Failure -> _infoMessage.emit(UIText.StringResource(R.string.error_conversation_opening_asset_file))
        }
    }

    /**
     * Null for any session result other than Success.
     */
    private fun selfUserId(): QualifiedID? = (coreLogic.getGlobalScope().currentSession() as? CurrentSessionResult.Success)?.accountInfo?.userId

    private suspend fun Either<*, *>.reportFailure() {
        // Right values pass silently, and any Left, whatever its cause, becomes the same generic
        // text.
        if (this is Either.Left) _infoMessage.emit(UIText.StringResource(R.string.error_unknown_message))
    }

    private companion object {
        /**
         * The size of the first query and the step by which pageSize grows.
         */
        const val PAGE_SIZE = 50
    }
}

/** The messages shown (newest first), whether the oldest is among them, and the message a search led to. */
data class ConversationMessagesViewState(
    val messages: List<UIMessage.Regular> = emptyList(),
    val allLoaded: Boolean = false,
    val searchedMessageId: String? = null,
    val savedMessages: List<UIMessage>? = null,
    val conversationName: String? = null
)
