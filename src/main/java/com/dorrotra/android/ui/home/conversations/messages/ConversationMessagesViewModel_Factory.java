/*
 * Builds ConversationMessagesViewModel objects from nineteen dependencies: the SavedStateHandle,
 * conversation, message, asset and session use cases, file and dispatcher helpers, the audio
 * message player, CoreLogic, GlobalDataStore and MessageMapper. The constructor and the static
 * create keep one provider per dependency in final fields. get() resolves them and passes the
 * results to newInstance, which calls the view model's nineteen-argument constructor. The slot
 * order runs through the fields, constructor, create, get and newInstance, so a change to the view
 * model's constructor must be matched in all five.
 */
package com.dorrotra.android.ui.home.conversations.messages;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.android.datastore.GlobalDataStore;
import com.dorrotra.android.mapper.MessageMapper;
import com.dorrotra.android.media.audiomessage.ConversationAudioMessagePlayer;
import com.dorrotra.android.ui.home.conversations.usecase.GetMessagesForConversationUseCase;
import com.dorrotra.android.util.FileManager;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.feature.asset.GetMessageAssetUseCase;
import com.dorrotra.kalium.logic.feature.asset.ObserveAssetStatusesUseCase;
import com.dorrotra.kalium.logic.feature.asset.UpdateAssetMessageTransferStatusUseCase;
import com.dorrotra.kalium.logic.feature.conversation.ClearUsersTypingEventsUseCase;
import com.dorrotra.kalium.logic.feature.conversation.GetConversationUnreadEventsCountUseCase;
import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationDetailsUseCase;
import com.dorrotra.kalium.logic.feature.message.DeleteMessageUseCase;
import com.dorrotra.kalium.logic.feature.message.GetMessageByIdUseCase;
import com.dorrotra.kalium.logic.feature.message.GetSearchedConversationMessagePositionUseCase;
import com.dorrotra.kalium.logic.feature.message.ToggleReactionUseCase;
import com.dorrotra.kalium.logic.feature.sessionreset.ResetSessionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConversationMessagesViewModel_Factory implements Factory<ConversationMessagesViewModel> {
  // Slot one of nineteen, matching the first parameter of newInstance and of the view model
  // constructor.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ObserveConversationDetailsUseCase> observeConversationDetailsProvider;

  private final Provider<GetMessageAssetUseCase> getMessageAssetProvider;

  // Slot four. Field names here don't follow one pattern: this one keeps the UseCase suffix and
  // most others drop it. Match slots by position and type, not by name.
  private final Provider<GetMessageByIdUseCase> getMessageByIdUseCaseProvider;

  // Slot five. The name speaks of a download status, but the type, and the newInstance parameter
  // it feeds, is UpdateAssetMessageTransferStatusUseCase.
  private final Provider<UpdateAssetMessageTransferStatusUseCase> updateAssetMessageDownloadStatusProvider;

  private final Provider<ObserveAssetStatusesUseCase> observeAssetStatusesUseCaseProvider;

  // Slot seven. FileManager sits between the asset use cases and the DispatcherProvider in slot
  // eight.
  private final Provider<FileManager> fileManagerProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  // Slot nine. Named in the singular, but it holds GetMessagesForConversationUseCase and feeds
  // newInstance's getMessagesForConversationUseCase parameter.
  private final Provider<GetMessagesForConversationUseCase> getMessageForConversationProvider;

  private final Provider<ToggleReactionUseCase> toggleReactionProvider;

  private final Provider<ResetSessionUseCase> resetSessionProvider;

  // Slot twelve. The audio message player is the one helper between the reaction and session use
  // cases and the unread-count use case in slot thirteen.
  private final Provider<ConversationAudioMessagePlayer> audioMessagePlayerProvider;

  private final Provider<GetConversationUnreadEventsCountUseCase> getConversationUnreadEventsCountProvider;

  private final Provider<ClearUsersTypingEventsUseCase> clearUsersTypingEventsProvider;

  private final Provider<GetSearchedConversationMessagePositionUseCase> getSearchedConversationMessagePositionProvider;

  // Slot sixteen, the last use-case provider before slots seventeen to nineteen.
  private final Provider<DeleteMessageUseCase> deleteMessageProvider;

  // CoreLogic, GlobalDataStore and MessageMapper come last in the fields, in create and in
  // newInstance. Keeping all these lists in the same order as the constructor makes a mismatch easy
  // to spot.
  private final Provider<CoreLogic> coreLogicProvider;

  private final Provider<GlobalDataStore> globalDataStoreProvider;

  // Slot nineteen, the final argument in the constructor, create, get and newInstance.
  private final Provider<MessageMapper> messageMapperProvider;

  // Only stores the providers and resolves no dependency. Building the factory stays cheap even
  // with nineteen inputs.
  public ConversationMessagesViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ObserveConversationDetailsUseCase> observeConversationDetailsProvider,
      Provider<GetMessageAssetUseCase> getMessageAssetProvider,
      Provider<GetMessageByIdUseCase> getMessageByIdUseCaseProvider,
      Provider<UpdateAssetMessageTransferStatusUseCase> updateAssetMessageDownloadStatusProvider,
      Provider<ObserveAssetStatusesUseCase> observeAssetStatusesUseCaseProvider,
      Provider<FileManager> fileManagerProvider, Provider<DispatcherProvider> dispatchersProvider,
      Provider<GetMessagesForConversationUseCase> getMessageForConversationProvider,
      Provider<ToggleReactionUseCase> toggleReactionProvider,
      Provider<ResetSessionUseCase> resetSessionProvider,
      Provider<ConversationAudioMessagePlayer> audioMessagePlayerProvider,
      Provider<GetConversationUnreadEventsCountUseCase> getConversationUnreadEventsCountProvider,
      Provider<ClearUsersTypingEventsUseCase> clearUsersTypingEventsProvider,
      Provider<GetSearchedConversationMessagePositionUseCase> getSearchedConversationMessagePositionProvider,
      Provider<DeleteMessageUseCase> deleteMessageProvider, Provider<CoreLogic> coreLogicProvider,
      Provider<GlobalDataStore> globalDataStoreProvider, Provider<MessageMapper> messageMapperProvider) {
    // Stores run in field declaration order. The fields are final, so a factory always draws from
    // the same nineteen sources and none can be swapped later.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.observeConversationDetailsProvider = observeConversationDetailsProvider;
    this.getMessageAssetProvider = getMessageAssetProvider;
    this.getMessageByIdUseCaseProvider = getMessageByIdUseCaseProvider;
    this.updateAssetMessageDownloadStatusProvider = updateAssetMessageDownloadStatusProvider;
    this.observeAssetStatusesUseCaseProvider = observeAssetStatusesUseCaseProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.getMessageForConversationProvider = getMessageForConversationProvider;
    this.toggleReactionProvider = toggleReactionProvider;
    this.resetSessionProvider = resetSessionProvider;
    this.audioMessagePlayerProvider = audioMessagePlayerProvider;
    this.getConversationUnreadEventsCountProvider = getConversationUnreadEventsCountProvider;
    this.clearUsersTypingEventsProvider = clearUsersTypingEventsProvider;
    this.getSearchedConversationMessagePositionProvider = getSearchedConversationMessagePositionProvider;
    this.deleteMessageProvider = deleteMessageProvider;
    this.coreLogicProvider = coreLogicProvider;
    this.globalDataStoreProvider = globalDataStoreProvider;
    this.messageMapperProvider = messageMapperProvider;
  }

  // Nothing is cached between calls, so two calls give two distinct view models. Whether they
  // share a CoreLogic or GlobalDataStore depends on those providers, not on this method. Example:
  // if the audio player provider in slot twelve throws, slots thirteen to nineteen are never
  // called.
  @Override
  public ConversationMessagesViewModel get() {
    // All nineteen providers are called on every get(), left to right in constructor order. Every
    // declared parameter type differs from the others. If any provider throws, the whole
    // construction stops and no view model is returned.
    return newInstance(savedStateHandleProvider.get(), observeConversationDetailsProvider.get(), getMessageAssetProvider.get(), getMessageByIdUseCaseProvider.get(), updateAssetMessageDownloadStatusProvider.get(), observeAssetStatusesUseCaseProvider.get(), fileManagerProvider.get(), dispatchersProvider.get(), getMessageForConversationProvider.get(), toggleReactionProvider.get(), resetSessionProvider.get(), audioMessagePlayerProvider.get(), getConversationUnreadEventsCountProvider.get(), clearUsersTypingEventsProvider.get(), getSearchedConversationMessagePositionProvider.get(), deleteMessageProvider.get(), coreLogicProvider.get(), globalDataStoreProvider.get(), messageMapperProvider.get());
  }

  // Takes the same nineteen providers as the constructor and forwards them unchanged. Unlike the
  // KeyModule factory's shared instance, each call returns a new factory.
  public static ConversationMessagesViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ObserveConversationDetailsUseCase> observeConversationDetailsProvider,
      Provider<GetMessageAssetUseCase> getMessageAssetProvider,
      Provider<GetMessageByIdUseCase> getMessageByIdUseCaseProvider,
      Provider<UpdateAssetMessageTransferStatusUseCase> updateAssetMessageDownloadStatusProvider,
      Provider<ObserveAssetStatusesUseCase> observeAssetStatusesUseCaseProvider,
      Provider<FileManager> fileManagerProvider, Provider<DispatcherProvider> dispatchersProvider,
      Provider<GetMessagesForConversationUseCase> getMessageForConversationProvider,
      Provider<ToggleReactionUseCase> toggleReactionProvider,
      Provider<ResetSessionUseCase> resetSessionProvider,
      Provider<ConversationAudioMessagePlayer> audioMessagePlayerProvider,
      Provider<GetConversationUnreadEventsCountUseCase> getConversationUnreadEventsCountProvider,
      Provider<ClearUsersTypingEventsUseCase> clearUsersTypingEventsProvider,
      Provider<GetSearchedConversationMessagePositionUseCase> getSearchedConversationMessagePositionProvider,
      Provider<DeleteMessageUseCase> deleteMessageProvider, Provider<CoreLogic> coreLogicProvider,
      Provider<GlobalDataStore> globalDataStoreProvider, Provider<MessageMapper> messageMapperProvider) {
    // Each argument is a Provider of its own type, and Provider types of different arguments don't
    // convert into one another. Passing two of them in swapped order therefore fails to compile
    // instead of sending a dependency to the wrong slot.
    return new ConversationMessagesViewModel_Factory(savedStateHandleProvider, observeConversationDetailsProvider, getMessageAssetProvider, getMessageByIdUseCaseProvider, updateAssetMessageDownloadStatusProvider, observeAssetStatusesUseCaseProvider, fileManagerProvider, dispatchersProvider, getMessageForConversationProvider, toggleReactionProvider, resetSessionProvider, audioMessagePlayerProvider, getConversationUnreadEventsCountProvider, clearUsersTypingEventsProvider, getSearchedConversationMessagePositionProvider, deleteMessageProvider, coreLogicProvider, globalDataStoreProvider, messageMapperProvider);
  }

  // Takes resolved objects in the same nineteen-slot order, so code that already holds every
  // dependency can build the view model without providers. Several parameter names differ from the
  // field names, for example getMessagesForConversationUseCase against
  // getMessageForConversationProvider.
  public static ConversationMessagesViewModel newInstance(SavedStateHandle savedStateHandle,
      ObserveConversationDetailsUseCase observeConversationDetailsUseCase,
      GetMessageAssetUseCase getMessageAssetUseCase,
      GetMessageByIdUseCase getMessageByIdUseCase,
      UpdateAssetMessageTransferStatusUseCase updateAssetMessageTransferStatusUseCase,
      ObserveAssetStatusesUseCase observeAssetStatusesUseCase, FileManager fileManager,
      DispatcherProvider dispatchers,
      GetMessagesForConversationUseCase getMessagesForConversationUseCase,
      ToggleReactionUseCase toggleReactionUseCase, ResetSessionUseCase resetSessionUseCase,
      ConversationAudioMessagePlayer audioMessagePlayer,
      GetConversationUnreadEventsCountUseCase getConversationUnreadEventsCountUseCase,
      ClearUsersTypingEventsUseCase clearUsersTypingEventsUseCase,
      GetSearchedConversationMessagePositionUseCase getSearchedConversationMessagePositionUseCase,
      DeleteMessageUseCase deleteMessageUseCase, CoreLogic coreLogic,
      GlobalDataStore globalDataStore, MessageMapper messageMapper) {
    // No argument is checked for null here, and each call constructs a new
    // ConversationMessagesViewModel.
    return new ConversationMessagesViewModel(savedStateHandle, observeConversationDetailsUseCase, getMessageAssetUseCase, getMessageByIdUseCase, updateAssetMessageTransferStatusUseCase, observeAssetStatusesUseCase, fileManager, dispatchers, getMessagesForConversationUseCase, toggleReactionUseCase, resetSessionUseCase, audioMessagePlayer, getConversationUnreadEventsCountUseCase, clearUsersTypingEventsUseCase, getSearchedConversationMessagePositionUseCase, deleteMessageUseCase, coreLogic, globalDataStore, messageMapper);
  }
}
