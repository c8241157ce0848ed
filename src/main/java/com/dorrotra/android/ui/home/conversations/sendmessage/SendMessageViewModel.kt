package com.dorrotra.android.ui.home.conversations.sendmessage

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.android.feature.analytics.AnonymousAnalyticsManager
import com.dorrotra.android.media.PingRinger
import com.dorrotra.android.ui.home.conversations.usecase.HandleUriAssetUseCase
import com.dorrotra.android.util.ImageUtil
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.data.asset.KaliumFileSystem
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
) : ViewModel()
