/*
 * Builds SendMessageViewModel for Dagger from twenty dependencies: the message-sending use cases,
 * a retry use case, file system and URI-asset helpers, typing, ping and location use cases,
 * legal-hold and verification notice use cases, draft removal and analytics. The factory stores
 * one Provider per dependency, and get() resolves all twenty in constructor order and hands them
 * to newInstance, which calls the view model constructor. create() only wraps providers, so no
 * dependency is resolved until get() runs. The parameter order is shared by the constructor,
 * create, get and newInstance and must stay aligned in all four.
 */
package com.dorrotra.android.ui.home.conversations.sendmessage;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.android.feature.analytics.AnonymousAnalyticsManager;
import com.dorrotra.android.media.PingRinger;
import com.dorrotra.android.ui.home.conversations.usecase.HandleUriAssetUseCase;
import com.dorrotra.android.util.ImageUtil;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.data.asset.KaliumFileSystem;
import com.dorrotra.kalium.logic.feature.asset.ScheduleNewAssetMessageUseCase;
import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationUnderLegalHoldNotifiedUseCase;
import com.dorrotra.kalium.logic.feature.conversation.ObserveDegradedConversationNotifiedUseCase;
import com.dorrotra.kalium.logic.feature.conversation.SendTypingEventUseCase;
import com.dorrotra.kalium.logic.feature.conversation.SetNotifiedAboutConversationUnderLegalHoldUseCase;
import com.dorrotra.kalium.logic.feature.conversation.SetUserInformedAboutVerificationUseCase;
import com.dorrotra.kalium.logic.feature.message.RetryFailedMessageUseCase;
import com.dorrotra.kalium.logic.feature.message.SendEditTextMessageUseCase;
import com.dorrotra.kalium.logic.feature.message.SendKnockUseCase;
import com.dorrotra.kalium.logic.feature.message.SendLocationUseCase;
import com.dorrotra.kalium.logic.feature.message.SendMultipartMessageUseCase;
import com.dorrotra.kalium.logic.feature.message.SendTextMessageUseCase;
import com.dorrotra.kalium.logic.feature.message.draft.RemoveMessageDraftUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each field holds a Provider rather than a value, so a dependency bound without a scope can yield
 * a new instance on every get() call.
 */
public final class SendMessageViewModel_Factory implements Factory<SendMessageViewModel> {
  /**
   * Resolved first in get() because the view model constructor takes the saved state handle as its
   * first argument.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The field is named for sending, though its type schedules a new asset message; it feeds the
   * view model's sendAssetMessage parameter.
   */
  private final Provider<ScheduleNewAssetMessageUseCase> sendAssetMessageProvider;

  private final Provider<SendTextMessageUseCase> sendTextMessageProvider;

  private final Provider<SendMultipartMessageUseCase> sendMultipartMessageProvider;

  /**
   * Edit-text sending is its own use case, separate from the plain text sender two fields above.
   */
  private final Provider<SendEditTextMessageUseCase> sendEditTextMessageProvider;

  /**
   * Feeds the retryFailedMessage parameter; like every other dependency, it is resolved only when
   * get() runs.
   */
  private final Provider<RetryFailedMessageUseCase> retryFailedMessageProvider;

  /**
   * The field is named dispatchersProvider while the view model parameter is dispatcherProvider;
   * the Provider wraps a DispatcherProvider, so get() unwraps one level.
   */
  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * KaliumFileSystem comes from the kalium logic package, as do most of the use cases here; the
   * URI helper and image utility come from the app side.
   */
  private final Provider<KaliumFileSystem> kaliumFileSystemProvider;

  private final Provider<HandleUriAssetUseCase> handleUriAssetProvider;

  private final Provider<SendKnockUseCase> sendKnockProvider;

  private final Provider<SendTypingEventUseCase> sendTypingEventProvider;

  /**
   * PingRinger and ImageUtil are app-side helpers rather than use cases, and they are passed
   * through unchanged.
   */
  private final Provider<PingRinger> pingRingerProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  /**
   * The next four providers pair a setter with an observer: verification-informed with
   * degraded-notified, then legal-hold notified set and observed. They keep this order in every
   * parameter list.
   */
  private final Provider<SetUserInformedAboutVerificationUseCase> setUserInformedAboutVerificationProvider;

  private final Provider<ObserveDegradedConversationNotifiedUseCase> observeDegradedConversationNotifiedProvider;

  private final Provider<SetNotifiedAboutConversationUnderLegalHoldUseCase> setNotifiedAboutConversationUnderLegalHoldProvider;

  private final Provider<ObserveConversationUnderLegalHoldNotifiedUseCase> observeConversationUnderLegalHoldNotifiedProvider;

  /**
   * Location sending sits after the notice use cases rather than beside the other senders, so its
   * position in the argument lists differs from where its siblings sit.
   */
  private final Provider<SendLocationUseCase> sendLocationProvider;

  private final Provider<RemoveMessageDraftUseCase> removeMessageDraftProvider;

  /**
   * Last in every parameter list; the analytics manager is passed through to the view model.
   */
  private final Provider<AnonymousAnalyticsManager> analyticsManagerProvider;

  /**
   * Stores the twenty providers without calling get() on any of them, so building the factory
   * creates no dependencies. A null provider is not rejected here and would only fail when get()
   * runs.
   */
  public SendMessageViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ScheduleNewAssetMessageUseCase> sendAssetMessageProvider,
      Provider<SendTextMessageUseCase> sendTextMessageProvider,
      Provider<SendMultipartMessageUseCase> sendMultipartMessageProvider,
      Provider<SendEditTextMessageUseCase> sendEditTextMessageProvider,
      Provider<RetryFailedMessageUseCase> retryFailedMessageProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<KaliumFileSystem> kaliumFileSystemProvider,
      Provider<HandleUriAssetUseCase> handleUriAssetProvider,
      Provider<SendKnockUseCase> sendKnockProvider,
      Provider<SendTypingEventUseCase> sendTypingEventProvider,
      Provider<PingRinger> pingRingerProvider, Provider<ImageUtil> imageUtilProvider,
      Provider<SetUserInformedAboutVerificationUseCase> setUserInformedAboutVerificationProvider,
      Provider<ObserveDegradedConversationNotifiedUseCase> observeDegradedConversationNotifiedProvider,
      Provider<SetNotifiedAboutConversationUnderLegalHoldUseCase> setNotifiedAboutConversationUnderLegalHoldProvider,
      Provider<ObserveConversationUnderLegalHoldNotifiedUseCase> observeConversationUnderLegalHoldNotifiedProvider,
      Provider<SendLocationUseCase> sendLocationProvider,
      Provider<RemoveMessageDraftUseCase> removeMessageDraftProvider,
      Provider<AnonymousAnalyticsManager> analyticsManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sendAssetMessageProvider = sendAssetMessageProvider;
    this.sendTextMessageProvider = sendTextMessageProvider;
    this.sendMultipartMessageProvider = sendMultipartMessageProvider;
    this.sendEditTextMessageProvider = sendEditTextMessageProvider;
    this.retryFailedMessageProvider = retryFailedMessageProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.kaliumFileSystemProvider = kaliumFileSystemProvider;
    this.handleUriAssetProvider = handleUriAssetProvider;
    this.sendKnockProvider = sendKnockProvider;
    this.sendTypingEventProvider = sendTypingEventProvider;
    this.pingRingerProvider = pingRingerProvider;
    this.imageUtilProvider = imageUtilProvider;
    this.setUserInformedAboutVerificationProvider = setUserInformedAboutVerificationProvider;
    this.observeDegradedConversationNotifiedProvider = observeDegradedConversationNotifiedProvider;
    this.setNotifiedAboutConversationUnderLegalHoldProvider = setNotifiedAboutConversationUnderLegalHoldProvider;
    this.observeConversationUnderLegalHoldNotifiedProvider = observeConversationUnderLegalHoldNotifiedProvider;
    this.sendLocationProvider = sendLocationProvider;
    this.removeMessageDraftProvider = removeMessageDraftProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public SendMessageViewModel get() {
    // Calls get() on all twenty providers, left to right in Java's evaluation order, then builds
    // the view model. If any provider throws, the later providers are never resolved and no view
    // model is made. Each of the twenty types differs from the others, so the arguments can be
    // told apart by type alone.
    return newInstance(savedStateHandleProvider.get(), sendAssetMessageProvider.get(), sendTextMessageProvider.get(), sendMultipartMessageProvider.get(), sendEditTextMessageProvider.get(), retryFailedMessageProvider.get(), dispatchersProvider.get(), kaliumFileSystemProvider.get(), handleUriAssetProvider.get(), sendKnockProvider.get(), sendTypingEventProvider.get(), pingRingerProvider.get(), imageUtilProvider.get(), setUserInformedAboutVerificationProvider.get(), observeDegradedConversationNotifiedProvider.get(), setNotifiedAboutConversationUnderLegalHoldProvider.get(), observeConversationUnderLegalHoldNotifiedProvider.get(), sendLocationProvider.get(), removeMessageDraftProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * A static entry point that forwards to the constructor with the same twenty providers in the
   * same order. It keeps no cache, so each call yields a separate factory.
   */
  public static SendMessageViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ScheduleNewAssetMessageUseCase> sendAssetMessageProvider,
      Provider<SendTextMessageUseCase> sendTextMessageProvider,
      Provider<SendMultipartMessageUseCase> sendMultipartMessageProvider,
      Provider<SendEditTextMessageUseCase> sendEditTextMessageProvider,
      Provider<RetryFailedMessageUseCase> retryFailedMessageProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<KaliumFileSystem> kaliumFileSystemProvider,
      Provider<HandleUriAssetUseCase> handleUriAssetProvider,
      Provider<SendKnockUseCase> sendKnockProvider,
      Provider<SendTypingEventUseCase> sendTypingEventProvider,
      Provider<PingRinger> pingRingerProvider, Provider<ImageUtil> imageUtilProvider,
      Provider<SetUserInformedAboutVerificationUseCase> setUserInformedAboutVerificationProvider,
      Provider<ObserveDegradedConversationNotifiedUseCase> observeDegradedConversationNotifiedProvider,
      Provider<SetNotifiedAboutConversationUnderLegalHoldUseCase> setNotifiedAboutConversationUnderLegalHoldProvider,
      Provider<ObserveConversationUnderLegalHoldNotifiedUseCase> observeConversationUnderLegalHoldNotifiedProvider,
      Provider<SendLocationUseCase> sendLocationProvider,
      Provider<RemoveMessageDraftUseCase> removeMessageDraftProvider,
      Provider<AnonymousAnalyticsManager> analyticsManagerProvider) {
    return new SendMessageViewModel_Factory(savedStateHandleProvider, sendAssetMessageProvider, sendTextMessageProvider, sendMultipartMessageProvider, sendEditTextMessageProvider, retryFailedMessageProvider, dispatchersProvider, kaliumFileSystemProvider, handleUriAssetProvider, sendKnockProvider, sendTypingEventProvider, pingRingerProvider, imageUtilProvider, setUserInformedAboutVerificationProvider, observeDegradedConversationNotifiedProvider, setNotifiedAboutConversationUnderLegalHoldProvider, observeConversationUnderLegalHoldNotifiedProvider, sendLocationProvider, removeMessageDraftProvider, analyticsManagerProvider);
  }

  /**
   * Takes already resolved dependencies, so a caller holding instances can build the view model
   * without any providers. get() also ends here, so this is where the SendMessageViewModel
   * constructor is called.
   */
  public static SendMessageViewModel newInstance(SavedStateHandle savedStateHandle,
      ScheduleNewAssetMessageUseCase sendAssetMessage, SendTextMessageUseCase sendTextMessage,
      SendMultipartMessageUseCase sendMultipartMessage, SendEditTextMessageUseCase sendEditTextMessage,
      RetryFailedMessageUseCase retryFailedMessage, DispatcherProvider dispatcherProvider,
      KaliumFileSystem kaliumFileSystem, HandleUriAssetUseCase handleUriAsset, SendKnockUseCase sendKnock,
      SendTypingEventUseCase sendTypingEvent, PingRinger pingRinger, ImageUtil imageUtil,
      SetUserInformedAboutVerificationUseCase setUserInformedAboutVerification,
      ObserveDegradedConversationNotifiedUseCase observeDegradedConversationNotified,
      SetNotifiedAboutConversationUnderLegalHoldUseCase setNotifiedAboutConversationUnderLegalHold,
      ObserveConversationUnderLegalHoldNotifiedUseCase observeConversationUnderLegalHoldNotified, SendLocationUseCase sendLocation,
      RemoveMessageDraftUseCase removeMessageDraft, AnonymousAnalyticsManager analyticsManager) {
    // The argument order mirrors the SendMessageViewModel constructor, with the saved state handle
    // first and the analytics manager last.
    return new SendMessageViewModel(savedStateHandle, sendAssetMessage, sendTextMessage, sendMultipartMessage, sendEditTextMessage, retryFailedMessage, dispatcherProvider, kaliumFileSystem, handleUriAsset, sendKnock, sendTypingEvent, pingRinger, imageUtil, setUserInformedAboutVerification, observeDegradedConversationNotified, setNotifiedAboutConversationUnderLegalHold, observeConversationUnderLegalHoldNotified, sendLocation, removeMessageDraft, analyticsManager);
  }
}
