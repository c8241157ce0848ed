/*
 * Sends what the composer produces and reports failures as texts on a shared flow. trySendMessage
 * picks the send use case by bundle type. For an image, it first reads the image size on the IO
 * dispatcher. sendAttachments copies each picked file through the URI handler and hands each copy
 * to trySendMessage. Both methods launch in the view model's scope, so callers get a Job back
 * instead of waiting.
 */
package com.dorrotra.android.ui.home.conversations.sendmessage

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.R
import com.dorrotra.android.feature.analytics.AnonymousAnalyticsManager
import com.dorrotra.android.media.PingRinger
import com.dorrotra.android.ui.home.conversations.usecase.HandleUriAssetUseCase
import com.dorrotra.android.ui.home.messagecomposer.model.MessageBundle
import com.dorrotra.android.util.ImageUtil
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.android.util.ui.UIText
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.asset.KaliumFileSystem
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.asset.ScheduleNewAssetMessageUseCase
import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationUnderLegalHoldNotifiedUseCase
import com.dorrotra.kalium.logic.feature.conversation.ObserveDegradedConversationNotifiedUseCase
import com.dorrotra.kalium.logic.feature.conversation.SendTypingEventUseCase
import com.dorrotra.kalium.logic.feature.conversation.SetNotifiedAboutConversationUnderLegalHoldUseCase
import com.dorrotra.kalium.logic.feature.conversation.SetUserInformedAboutVerificationUseCase
import com.dorrotra.kalium.logic.feature.message.RetryFailedMessageUseCase
import com.dorrotra.kalium.logic.feature.message.SendEditTextMessageUseCase
import com.dorrotra.kalium.logic.feature.message.SendKnockUseCase
import com.dorrotra.kalium.logic.feature.message.SendLocationUseCase
import com.dorrotra.kalium.logic.feature.message.SendMultipartMessageUseCase
import com.dorrotra.kalium.logic.feature.message.SendTextMessageUseCase
import com.dorrotra.kalium.logic.feature.message.draft.RemoveMessageDraftUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Sends what the composer hands on: a text, an edit, a file (an image with its size, an audio with its length). */
@Suppress("LongParameterList")
@HiltViewModel
class SendMessageViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val sendAssetMessage: ScheduleNewAssetMessageUseCase,
    private val sendTextMessage: SendTextMessageUseCase,
    private val sendMultipartMessage: SendMultipartMessageUseCase,
    private val sendEditTextMessage: SendEditTextMessageUseCase,
    private val retryFailedMessage: RetryFailedMessageUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val kaliumFileSystem: KaliumFileSystem,
    private val handleUriAsset: HandleUriAssetUseCase,
    private val sendKnock: SendKnockUseCase,
    private val sendTypingEvent: SendTypingEventUseCase,
    private val pingRinger: PingRinger,
    private val imageUtil: ImageUtil,
    private val setUserInformedAboutVerification: SetUserInformedAboutVerificationUseCase,
    private val observeDegradedConversationNotified: ObserveDegradedConversationNotifiedUseCase,
    private val setNotifiedAboutConversationUnderLegalHold: SetNotifiedAboutConversationUnderLegalHoldUseCase,
    private val observeConversationUnderLegalHoldNotified: ObserveConversationUnderLegalHoldNotifiedUseCase,
    private val sendLocation: SendLocationUseCase,
    private val removeMessageDraft: RemoveMessageDraftUseCase,
    private val analyticsManager: AnonymousAnalyticsManager
) : ViewModel() {

    /** Texts that tell why a message was not sent. */
    val infoMessage: SharedFlow<UIText> get() = _infoMessage
    /**
     * There is no replay. With no collector, an emitted text is dropped. With a slow collector,
     * one text waits in the buffer and a further one suspends the sender.
     */
    private val _infoMessage = MutableSharedFlow<UIText>(extraBufferCapacity = 1)

    /**
     * Returns at once with the launched job. Any failed result, of whatever kind, shows one
     * generic text.
     */
    fun trySendMessage(messageBundle: MessageBundle) = viewModelScope.launch {
        // This when is used as a value and has no else branch, so every bundle type must be
        // handled for it to compile.
        val result = when (messageBundle) {
            is MessageBundle.Text -> sendTextMessage(messageBundle.conversationId, messageBundle.message, messageBundle.quotedMessageId)
            is MessageBundle.Edit -> sendEditTextMessage(messageBundle.conversationId, messageBundle.originalMessageId, messageBundle.newContent)
            is MessageBundle.Attachment -> with(messageBundle.assetBundle) {
                // Only images are measured, off the main thread. For other files the size stays
                // null, and both size arguments are sent as null.
                val size = if (isImage) withContext(dispatcherProvider.io()) { imageUtil.imageSize(dataPath) } else null
                // The file is sent from the path the URI handler copied it to, together with its
                // byte size, name, MIME type and the audio length from the bundle.
                sendAssetMessage(
                    messageBundle.conversationId, dataPath, dataSize, fileName, mimeType, size?.first, size?.second, messageBundle.audioLengthInMs
                )
            }
        }
        // Texts, edits and files share this error text, so the user cannot tell which kind of send
        // failed.
        if (result is Either.Left) _infoMessage.emit(UIText.StringResource(R.string.error_unknown_message))
    }

    /** Sends each file the platform's picker handed over. */
    fun sendAttachments(conversationId: QualifiedID, uris: List<Uri>) = viewModelScope.launch {
        // Files are copied one after another. Each successful copy starts its own send job, so
        // sends can overlap with later copies. A failed copy emits its text, and the loop moves on
        // to the next file.
        uris.forEach { uri ->
            when (val result = handleUriAsset(uri)) {
                is HandleUriAssetUseCase.Result.Success -> trySendMessage(MessageBundle.Attachment(conversationId, result.assetBundle))
                // The copy was larger than the limit for its kind, and the handler has already
                // deleted it.
                HandleUriAssetUseCase.Result.Failure.AssetTooLarge -> _infoMessage.emit(UIText.StringResource(R.string.label_shared_file_too_large))
                // Copying failed, for example because of an I/O error.
                HandleUriAssetUseCase.Result.Failure.Unknown -> _infoMessage.emit(UIText.StringResource(R.string.error_conversation_sending_asset))
            }
        }
    }
}
