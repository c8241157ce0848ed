/*
 * Builds a conversation from five view models. ConversationScreen reads their state, turns each
 * user action into a view model call or a navigation, and hands everything to
 * ConversationScreenContent, which sees only the messages view model and plain callbacks. Text,
 * files, previewed images, sketches and voice recordings all end in
 * sendMessageViewModel.trySendMessage or sendAttachments. Screen-local flags choose what is shown:
 * the sketch canvas replaces the whole screen, the recorder replaces the composer, and the saved
 * messages panel replaces the message list. The content keeps its own scroll, menu and
 * delete-dialog state and asks for older messages as the list reaches its top.
 */
package com.dorrotra.android.ui.home.conversations

import android.Manifest
import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorrotra.android.R
import com.dorrotra.android.ui.calling.CallActivity
import com.dorrotra.android.ui.home.conversations.call.ConversationListCallViewModel
import com.dorrotra.android.datastore.LanguageTranslator
import com.dorrotra.android.feature.sketch.DrawingCanvasScreen
import com.dorrotra.android.media.audiomessage.AudioMediaPlayingState
import com.dorrotra.android.navigation.Navigator
import com.dorrotra.android.ui.common.attachmentdraft.model.AttachmentDraftUi
import com.dorrotra.android.ui.common.bottomsheet.WireModalSheetLayout
import com.dorrotra.android.ui.common.bottomsheet.rememberWireModalSheetState
import com.dorrotra.android.ui.common.colorsScheme
import com.dorrotra.android.ui.common.dimensions
import com.dorrotra.android.ui.common.typography
import com.dorrotra.android.ui.destinations.ConversationMediaScreenDestination
import com.dorrotra.android.ui.destinations.ConversationScreenDestination
import com.dorrotra.android.ui.destinations.GroupConversationDetailsScreenDestination
import com.dorrotra.android.ui.destinations.ImagesPreviewScreenDestination
import com.dorrotra.android.ui.destinations.MediaGalleryScreenDestination
import com.dorrotra.android.ui.destinations.MessageDetailsScreenDestination
import com.dorrotra.android.ui.destinations.SearchConversationMessagesScreenDestination
import com.dorrotra.android.ui.home.conversations.composer.MessageComposerViewModel
import com.dorrotra.android.ui.home.conversations.details.GroupConversationDetailsNavBackArgs
import com.dorrotra.android.ui.home.conversations.details.SavedMessagesScreen
import com.dorrotra.android.ui.home.conversations.media.preview.ImagesPreviewNavBackArgs
import com.dorrotra.android.ui.home.conversations.messages.ConversationMessagesViewModel
import com.dorrotra.android.ui.home.conversations.messages.MessageItem
import com.dorrotra.android.ui.home.conversations.model.UIMessage
import com.dorrotra.android.ui.home.conversations.model.UIMessageContent
import com.dorrotra.android.ui.home.conversations.sendmessage.SendMessageViewModel
import com.dorrotra.android.ui.home.conversations.typing.TypingIndicatorViewModelImpl
import com.dorrotra.android.ui.home.messagecomposer.MessageComposer
import com.dorrotra.android.ui.home.messagecomposer.model.MessageBundle
import com.dorrotra.android.ui.home.messagecomposer.recordaudio.RecordAudioComponent
import com.dorrotra.android.util.copyLinkToClipboard
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.message.SelfDeletionTimer
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

/**
 * A conversation: its messages, newest at the bottom, with the message menu on a long press; the
 * composer under them; search, media and saved messages from the top bar.
 */
@Composable
fun ConversationScreen(
    navigator: Navigator,
    resultNavigator: ResultBackNavigator<GroupConversationDetailsNavBackArgs>,
    imagePreviewResultRecipient: ResultRecipient<ImagesPreviewScreenDestination, ImagesPreviewNavBackArgs>,
    viewModel: ConversationMessagesViewModel = hiltViewModel(),
    composerViewModel: MessageComposerViewModel = hiltViewModel(),
    sendMessageViewModel: SendMessageViewModel = hiltViewModel(),
    callViewModel: ConversationListCallViewModel = hiltViewModel(),
    typingIndicatorViewModel: TypingIndicatorViewModelImpl = hiltViewModel()
) {
    // Every destination and attachment bundle below is built with this id.
    val conversationId = viewModel.conversationId
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    // The effect starts once per entry into composition. showSnackbar suspends until the snackbar
    // goes away, so info messages from both view models queue and appear one at a time.
    LaunchedEffect(Unit) {
        merge(viewModel.infoMessage, sendMessageViewModel.infoMessage).collect { snackbarHostState.showSnackbar(it.asString(context.resources)) }
    }
    // Only a returned value is acted on, so a cancelled preview sends nothing. Each pending bundle
    // becomes its own attachment message.
    imagePreviewResultRecipient.onNavResult { result ->
        if (result is NavResult.Value) result.value.pendingBundles.forEach {
            sendMessageViewModel.trySendMessage(MessageBundle.Attachment(conversationId, it))
        }
    }
    // The picker accepts any number of files. The list goes to sendAttachments as picked, and it
    // is empty when the picker is cancelled.
    val filePicker = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris: List<Uri> ->
        sendMessageViewModel.sendAttachments(conversationId, uris)
    }
    // Images go through the preview screen first, and its result comes back through
    // imagePreviewResultRecipient. A cancelled pick gives an empty list and navigates nowhere.
    val imagePicker = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris: List<Uri> ->
        if (uris.isNotEmpty()) navigator.navigate(ImagesPreviewScreenDestination(conversationId, ArrayList(uris)))
    }
    var showSketch by remember { mutableStateOf(false) }
    var showRecordAudio by remember { mutableStateOf(false) }
    // The recorder opens only when the permission is granted; a denial sets showRecordAudio false.
    // Each tap of the record button runs the request again, and its result decides.
    val microphonePermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> showRecordAudio = granted }
    var showSavedMessages by remember { mutableStateOf(false) }
    val clipboard = LocalClipboardManager.current
    // messages[0] is the item drawn at the bottom of the reversed list. The value is null for an
    // empty list or a missing time, and then the effect below does nothing.
    val newestMessageDate = viewModel.conversationViewState.messages.firstOrNull()?.header?.messageTime?.instant
    // The effect is keyed on that time, so onMessagesSeen runs again only when the first message's
    // time changes.
    LaunchedEffect(newestMessageDate) { newestMessageDate?.let(composerViewModel::onMessagesSeen) }

    // The canvas replaces the screen. The early return drops ConversationScreenContent from
    // composition, so its remembered scroll position, open menu and pending delete dialog are lost
    // and start fresh when drawing ends.
    if (showSketch) {
        DrawingCanvasScreen(
            onSendSketch = { sketch ->
                showSketch = false
                sendMessageViewModel.trySendMessage(composerViewModel.sketchBundle(sketch))
            },
            onDismissSketch = { showSketch = false }
        )
        return
    }
    // Callbacks not given here, such as onPingOptionClicked or onMentionClick, keep their no-op
    // defaults. onReply's cast to UIMessage.Regular holds because the menu only opens on Regular
    // messages. onTranslate acts only on text messages and ignores the rest, and onCopy ignores
    // the Context it receives. onSavedMessagesClick reloads the saved list on every toggle,
    // closing included. Picking a saved message closes the panel and hands its id to
    // navigateToSearchedMessage.
    ConversationScreenContent(
        viewModel = viewModel,
        snackbarHostState = snackbarHostState,
        onNavigateBack = resultNavigator::navigateBack,
        onSearchClick = { navigator.navigate(SearchConversationMessagesScreenDestination(conversationId)) },
        onConversationDetailsClick = { navigator.navigate(GroupConversationDetailsScreenDestination(conversationId)) },
        onStartCall = { callViewModel.startCall { id, userId -> context.startActivity(CallActivity.outgoingCallIntent(context, id, userId)) } },
        onMediaClick = { navigator.navigate(ConversationMediaScreenDestination(conversationId)) },
        onSavedMessagesClick = {
            viewModel.loadSavedMessages()
            showSavedMessages = !showSavedMessages
        },
        onImageFullScreen = { messageId -> navigator.navigate(MediaGalleryScreenDestination(conversationId, messageId)) },
        onDetailsClick = { message, isSelf -> navigator.navigate(MessageDetailsScreenDestination(conversationId, message.header.messageId, isSelf)) },
        onReactionClick = viewModel::toggleReaction,
        onDeleteMessage = viewModel::deleteMessage,
        onCopy = { _, text -> clipboard.copyLinkToClipboard(text) },
        onReply = { composerViewModel.reply(it as UIMessage.Regular) },
        onEdit = { messageId, text -> composerViewModel.edit(messageId, text) },
        onToggleSaved = viewModel::toggleSaved,
        onTranslate = { message ->
            val text = ((message.messageContent as? UIMessageContent.TextMessage)?.messageBody?.message)?.asString(context.resources)
            if (text != null) viewModel.translate(message as UIMessage.Regular, text)
        },
        onAudioClick = viewModel::audioClick,
        onDownloadAsset = viewModel::downloadAsset,
        onOpenAsset = viewModel::openAsset,
        onShareAsset = viewModel::shareAsset,
        onSavedMessageClick = { _, messageId ->
            showSavedMessages = false
            viewModel.navigateToSearchedMessage(messageId)
        },
        showSavedMessages = showSavedMessages,
        composer = {
            val usersTyping by typingIndicatorViewModel.usersTyping.collectAsState()
            if (usersTyping.isNotEmpty()) Text(
                pluralStringResource(R.plurals.typing_indicator_event_message, usersTyping.size, usersTyping.joinToString()),
                style = typography().subline01, modifier = Modifier.padding(horizontal = dimensions().spacing16x)
            )
            if (showRecordAudio) {
                // The recorder replaces the composer while it is open. A finished recording is
                // sent with lengthMs as an attachment and closes the recorder, as the close button
                // does.
                RecordAudioComponent(
                    onAudioRecorded = { bundle, lengthMs ->
                        showRecordAudio = false
                        sendMessageViewModel.trySendMessage(MessageBundle.Attachment(conversationId, bundle, lengthMs))
                    },
                    onCloseRecordAudio = { showRecordAudio = false }
                )
            } else {
                // Send does nothing when composedMessage returns null. Files take any MIME type
                // and images only image types. The record button requests the microphone
                // permission, whose result decides whether the recorder appears.
                MessageComposer(
                    textState = composerViewModel.textState,
                    inputType = composerViewModel.inputType,
                    quotedMessage = composerViewModel.quotedMessage,
                    onSendClick = { composerViewModel.composedMessage()?.let(sendMessageViewModel::trySendMessage) },
                    onCancelClick = composerViewModel::cancel,
                    onAttachFileClick = { filePicker.launch("*/*") },
                    onAttachImageClick = { imagePicker.launch("image/*") },
                    onSketchClick = { showSketch = true },
                    onRecordAudioClick = { microphonePermission.launch(Manifest.permission.RECORD_AUDIO) }
                )
            }
        }
    )
}

/**
 * The screen without its view models: the callbacks a caller does not give keep the no-op
 * defaults.
 */
@Suppress("LongParameterList", "LongMethod")
@Composable
internal fun ConversationScreenContent(
    viewModel: ConversationMessagesViewModel,
    snackbarHostState: SnackbarHostState,
    onNavigateBack: () -> Unit,
    composer: @Composable () -> Unit,
    showSavedMessages: Boolean,
    onOpenProfile: (String) -> Unit = NoOpOnOpenProfile,
    onDeleteMessage: (String, Boolean) -> Unit = NoOpOnDeleteMessage,
    onSendMessage: (MessageBundle) -> Unit = NoOpOnSendMessage,
    onAudioClick: (String) -> Unit = NoOpOnAudioClick,
    onDetailsClick: (UIMessage.Regular, Boolean) -> Unit = NoOpOnDetailsClick,
    onPingOptionClicked: () -> Unit = NoOpOnPingOptionClicked,
    onSearchClick: () -> Unit = NoOpOnSearchClick,
    onStartCall: () -> Unit = {},
    onReactionClick: (String, String) -> Unit = NoOpTwoStringCallback,
    onSavedMessageClick: (QualifiedID, String) -> Unit = NoOpOnSavedMessageClick,
    onDownloadAsset: (String) -> Unit = NoOpOnDownloadAsset,
    onMediaClick: () -> Unit = NoOpOnMediaClick,
    onSavedMessagesClick: () -> Unit = NoOpOnSavedMessagesClick,
    onCopy: (Context, String) -> Unit = NoOpOnCopy,
    onOpenAsset: (String) -> Unit = NoOpOnOpenAsset,
    onShareAsset: (String) -> Unit = NoOpOnShareAsset,
    onReply: (UIMessage) -> Unit = NoOpMessageCallback,
    onTranslate: (UIMessage) -> Unit = NoOpOnTranslate,
    onNewSelfDeletingMessagesStatus: (SelfDeletionTimer) -> Unit = NoOpOnNewSelfDeletingMessagesStatus,
    onMentionClick: (String, QualifiedID) -> Unit = NoOpOnMentionClick,
    onClearMentionSearch: () -> Unit = NoOpOnClearMentionSearch,
    onPermissionPermanentlyDenied: (ConversationActionPermissionType) -> Unit = NoOpOnPermissionPermanentlyDenied,
    onImageFullScreen: (String) -> Unit = NoOpOnImageFullScreen,
    onFailedMessageRetryClicked: () -> Unit = NoOpOnFailedMessageRetryClicked,
    onAttachmentMenuClick: (AttachmentDraftUi) -> Unit = NoOpOnAttachmentMenuClick,
    onEdit: (String, String) -> Unit = NoOpTwoStringCallback,
    onToggleSaved: (UIMessage.Regular) -> Unit = NoOpMessageCallback,
    onConversationDetailsClick: () -> Unit = {}
) {
    val state = viewModel.conversationViewState
    val context = LocalContext.current
    // The list state is remembered here, so it outlives recomposition but is rebuilt when the
    // content re-enters composition. Paging, the search scroll and the jump button all read it.
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // Holds the message whose menu is open; the sheet content below receives it.
    val menuState = rememberWireModalSheetState<UIMessage.Regular>()
    // The message waiting for the delete dialog; null means no dialog. It is set by the menu's
    // delete action and cleared by every way out of the dialog.
    var deleting by remember { mutableStateOf<UIMessage.Regular?>(null) }
    // Translations are looked up by message id, and a message with no entry gets null.
    val translations by LanguageTranslator.translationStateFlow.collectAsState()
    // A pair of message id and audio state, or null when nothing plays. isAudioPlaying below
    // compares both parts.
    val playingAudio by viewModel.playingAudioMessage.collectAsState()
    // derivedStateOf triggers recomposition only when the answer flips, not on every scroll frame.
    // With the reversed layout the highest index is at the top, so this is true when the oldest
    // loaded message is visible. For example, with 50 messages and last visible index 49, the
    // total minus 1 is 49, giving true. An empty list compares null with -1, giving false.
    val atOldest by remember { derivedStateOf { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index == listState.layoutInfo.totalItemsCount - 1 } }
    // Keyed on the flag, so older messages are requested once each time the top is reached. When
    // more messages arrive the total grows, the flag drops, and reaching the top again asks for
    // the next page.
    LaunchedEffect(atOldest) { if (atOldest) viewModel.loadOlderMessages() }
    // The flag resets whenever the searched id changes, so each new search scrolls once.
    var scrolledToSearched by remember(state.searchedMessageId) { mutableStateOf(false) }
    // The effect is keyed also on the message count, so an id not yet loaded is looked for again
    // each time the list grows. Once found, the list scrolls there and sets the flag, so later
    // loads leave the user's scroll alone. For example, the searched message is not among the
    // first 50, so nothing happens; after a load it sits at index 72, and the list jumps to 72
    // once.
    LaunchedEffect(state.searchedMessageId, state.messages.size) {
        if (scrolledToSearched) return@LaunchedEffect
        val index = state.messages.indexOfFirst { it.header.messageId == state.searchedMessageId }
        if (index >= 0) {
            listState.scrollToItem(index)
            scrolledToSearched = true
        }
    }

    // Children are drawn in order, so the jump button, snackbar and message menu sit above the
    // column.
    Box(Modifier.fillMaxSize().background(colorsScheme().background)) {
        Column(Modifier.fillMaxSize()) {
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth().padding(end = dimensions().spacing8x)) {
                TextButton(onClick = onNavigateBack) {
                    Text(stringResource(R.string.content_description_back_button), color = colorsScheme().primary)
                }
                // Falls back to a generic title while the name is null. Tapping the title opens
                // the conversation details.
                Text(
                    state.conversationName ?: stringResource(R.string.conversation_details_title), style = typography().title01,
                    modifier = Modifier.weight(1f).clickable(onClick = onConversationDetailsClick)
                )
                IconButton(onClick = onStartCall) {
                    Icon(painterResource(R.drawable.ic_call), stringResource(R.string.content_description_conversation_phone_icon))
                }
                IconButton(onClick = onSearchClick) {
                    Icon(painterResource(R.drawable.ic_search), stringResource(R.string.content_description_search_text_in_conversation_btn))
                }
                IconButton(onClick = onMediaClick) {
                    Icon(painterResource(R.drawable.ic_gallery), stringResource(R.string.content_description_see_media_in_conversation_btn))
                }
                TextButton(onClick = onSavedMessagesClick) { Text(stringResource(R.string.user_profile_saved_messages_tab)) }
            }
            // The panel takes the list's weighted space. Its third argument is true while
            // savedMessages is still null, and an empty list is passed in the meantime.
            if (showSavedMessages) {
                SavedMessagesScreen(
                    viewModel.conversationId, state.savedMessages.orEmpty(), state.savedMessages == null,
                    Modifier.weight(1f), onMessageClick = onSavedMessageClick
                )
            } else {
                // reverseLayout puts index 0 at the bottom and starts the list there. Scrolling up
                // reaches higher indices.
                LazyColumn(state = listState, reverseLayout = true, modifier = Modifier.weight(1f).fillMaxWidth()) {
                    // Keying by message id keeps each item's scroll position and state with its
                    // message when new messages are inserted at index 0. Ids must be unique in the
                    // list, as LazyColumn rejects duplicate keys. Deleted messages get no menu on
                    // long press. An item shows as playing only when the playing pair names it and
                    // its state is Playing.
                    itemsIndexed(state.messages, key = { _, message -> message.header.messageId }) { _, message ->
                        MessageItem(
                            message = message,
                            isHighlighted = message.header.messageId == state.searchedMessageId,
                            translationVersion = translations[message.header.messageId],
                            onLongClick = { if (!message.isDeleted) menuState.show(message) },
                            onReactionClick = { onReactionClick(message.header.messageId, it) },
                            onImageClick = { onImageFullScreen(message.header.messageId) },
                            onAudioClick = { onAudioClick(message.header.messageId) },
                            isAudioPlaying = playingAudio?.let { (id, audio) ->
                                id == message.header.messageId && audio.audioMediaPlayingState == AudioMediaPlayingState.Playing
                            } == true
                        )
                    }
                }
            }
            // The composer stays under the list or the saved panel, whichever is shown.
            composer()
        }
        // Shown once item 0 is no longer the first visible item. The click scrolls back to it with
        // an animation.
        if (listState.firstVisibleItemIndex > 0) {
            FloatingActionButton(
                onClick = { scope.launch { listState.animateScrollToItem(0) } },
                // called, not handed on as the content lambda: an object that implements a composable
                // function type has no Function2 bridge, and composing it through one fails
                content = { JumpToLastMessageIconLambda() },
                modifier = Modifier.align(Alignment.BottomEnd).padding(bottom = dimensions().spacing56x * 2, end = dimensions().spacing16x)
            )
        }
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
        // Each menu action is bound to the message shown. Delete only sets deleting, so nothing is
        // removed until the dialog is answered. onDetails passes whether the message is the self
        // user's own.
        WireModalSheetLayout(menuState) { message ->
            MessageMenuItems(
                message = message,
                hide = menuState::hide,
                onReactionClick = { onReactionClick(message.header.messageId, it) },
                onCopy = { onCopy(context, it) },
                onReply = { onReply(message) },
                onEdit = { onEdit(message.header.messageId, it) },
                onDetails = { onDetailsClick(message, message.isMyMessage) },
                onToggleSaved = { onToggleSaved(message) },
                onTranslate = { onTranslate(message) },
                onShare = { onShareAsset(message.header.messageId) },
                onDownload = { onDownloadAsset(message.header.messageId) },
                onOpen = { onOpenAsset(message.header.messageId) },
                onDelete = { deleting = message }
            )
        }
    }
    // The dialog is drawn outside the Box while a message waits. Deleting for everyone is offered
    // only for the self user's own messages.
    deleting?.let { message ->
        DeleteMessageDialog(
            canDeleteForEveryone = message.isMyMessage,
            onDelete = { forEveryone -> onDeleteMessage(message.header.messageId, forEveryone) },
            onDismiss = { deleting = null }
        )
    }
}

/** Asks whether to delete the message for the self user alone or, for one's own, for everyone. */
@Composable
private fun DeleteMessageDialog(canDeleteForEveryone: Boolean, onDelete: (Boolean) -> Unit, onDismiss: () -> Unit) {
    // Both delete buttons call onDelete before onDismiss, which clears deleting and so closes the
    // dialog. Tapping outside or cancelling only dismisses.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.delete_message_dialog_title)) },
        text = { Text(stringResource(R.string.delete_message_dialog_message)) },
        confirmButton = {
            Column {
                TextButton(onClick = { onDelete(false); onDismiss() }) { Text(stringResource(R.string.label_delete_for_me)) }
                if (canDeleteForEveryone) TextButton(onClick = { onDelete(true); onDismiss() }) { Text(stringResource(R.string.label_delete_for_everyone)) }
            }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.label_cancel)) } }
    )
}
