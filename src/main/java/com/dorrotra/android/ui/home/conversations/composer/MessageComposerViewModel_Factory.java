/*
 * Builds MessageComposerViewModel instances for dependency injection. The injector hands fifteen
 * Provider objects to create or to the constructor, which only stores them. Each call to get then
 * asks every provider for its current value once and passes the fifteen results, in a fixed order,
 * to newInstance, which calls the ViewModel constructor. No dependency is resolved until get runs,
 * so building the factory never touches the composer's use cases, file system or data store.
 * newInstance can also be called directly with ready objects when no providers are wanted.
 */
package com.dorrotra.android.ui.home.conversations.composer;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.android.datastore.GlobalDataStore;
import com.dorrotra.android.mapper.ContactMapper;
import com.dorrotra.android.util.FileManager;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.data.asset.KaliumFileSystem;
import com.dorrotra.kalium.logic.feature.conversation.MembersToMentionUseCase;
import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationInteractionAvailabilityUseCase;
import com.dorrotra.kalium.logic.feature.conversation.SendTypingEventUseCase;
import com.dorrotra.kalium.logic.feature.conversation.UpdateConversationReadDateUseCase;
import com.dorrotra.kalium.logic.feature.message.draft.SaveMessageDraftUseCase;
import com.dorrotra.kalium.logic.feature.message.ephemeral.EnqueueMessageSelfDeletionUseCase;
import com.dorrotra.kalium.logic.feature.selfDeletingMessages.PersistNewSelfDeletionTimerUseCase;
import com.dorrotra.kalium.logic.feature.session.CurrentSessionFlowUseCase;
import com.dorrotra.kalium.logic.feature.user.IsFileSharingEnabledUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so callers see a plain get() that returns a fully built
 * MessageComposerViewModel. The factory keeps no ViewModel of its own and returns a new object on
 * every call.
 */
public final class MessageComposerViewModel_Factory implements Factory<MessageComposerViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<IsFileSharingEnabledUseCase> isFileSharingEnabledProvider;

  private final Provider<ObserveConversationInteractionAvailabilityUseCase> observeConversationInteractionAvailabilityProvider;

  private final Provider<UpdateConversationReadDateUseCase> updateConversationReadDateProvider;

  private final Provider<ContactMapper> contactMapperProvider;

  private final Provider<MembersToMentionUseCase> membersToMentionProvider;

  private final Provider<EnqueueMessageSelfDeletionUseCase> enqueueMessageSelfDeletionProvider;

  /**
   * Named for a self-deleting status but typed PersistNewSelfDeletionTimerUseCase. The same name
   * is used in create, get and newInstance, and the value reaches the ViewModel's ninth
   * constructor parameter.
   */
  private final Provider<PersistNewSelfDeletionTimerUseCase> persistNewSelfDeletingStatusProvider;

  private final Provider<SendTypingEventUseCase> sendTypingEventProvider;

  private final Provider<SaveMessageDraftUseCase> saveMessageDraftProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<KaliumFileSystem> kaliumFileSystemProvider;

  private final Provider<CurrentSessionFlowUseCase> currentSessionFlowUseCaseProvider;

  private final Provider<GlobalDataStore> globalDataStoreProvider;

  /**
   * Only stores the providers and calls none of them, so a provider whose value is costly or not
   * yet available is untouched until get. Nothing is checked for null here.
   */
  public MessageComposerViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<IsFileSharingEnabledUseCase> isFileSharingEnabledProvider,
      Provider<ObserveConversationInteractionAvailabilityUseCase> observeConversationInteractionAvailabilityProvider,
      Provider<UpdateConversationReadDateUseCase> updateConversationReadDateProvider,
      Provider<ContactMapper> contactMapperProvider,
      Provider<MembersToMentionUseCase> membersToMentionProvider,
      Provider<EnqueueMessageSelfDeletionUseCase> enqueueMessageSelfDeletionProvider,
      Provider<PersistNewSelfDeletionTimerUseCase> persistNewSelfDeletingStatusProvider,
      Provider<SendTypingEventUseCase> sendTypingEventProvider,
      Provider<SaveMessageDraftUseCase> saveMessageDraftProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<KaliumFileSystem> kaliumFileSystemProvider,
      Provider<CurrentSessionFlowUseCase> currentSessionFlowUseCaseProvider,
      Provider<GlobalDataStore> globalDataStoreProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.isFileSharingEnabledProvider = isFileSharingEnabledProvider;
    this.observeConversationInteractionAvailabilityProvider = observeConversationInteractionAvailabilityProvider;
    this.updateConversationReadDateProvider = updateConversationReadDateProvider;
    this.contactMapperProvider = contactMapperProvider;
    this.membersToMentionProvider = membersToMentionProvider;
    this.enqueueMessageSelfDeletionProvider = enqueueMessageSelfDeletionProvider;
    this.persistNewSelfDeletingStatusProvider = persistNewSelfDeletingStatusProvider;
    this.sendTypingEventProvider = sendTypingEventProvider;
    this.saveMessageDraftProvider = saveMessageDraftProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.kaliumFileSystemProvider = kaliumFileSystemProvider;
    this.currentSessionFlowUseCaseProvider = currentSessionFlowUseCaseProvider;
    this.globalDataStoreProvider = globalDataStoreProvider;
  }

  @Override
  public MessageComposerViewModel get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order,
    // savedStateHandleProvider first and globalDataStoreProvider last, each exactly once per call.
    // If any provider is null or its get throws, the exception leaves get and no ViewModel is
    // built. Two calls give two distinct ViewModel objects; whether those share dependencies
    // depends on what each provider returns.
    return newInstance(savedStateHandleProvider.get(), dispatchersProvider.get(), isFileSharingEnabledProvider.get(), observeConversationInteractionAvailabilityProvider.get(), updateConversationReadDateProvider.get(), contactMapperProvider.get(), membersToMentionProvider.get(), enqueueMessageSelfDeletionProvider.get(), persistNewSelfDeletingStatusProvider.get(), sendTypingEventProvider.get(), saveMessageDraftProvider.get(), fileManagerProvider.get(), kaliumFileSystemProvider.get(), currentSessionFlowUseCaseProvider.get(), globalDataStoreProvider.get());
  }

  /**
   * Static entry point that forwards to the constructor with the providers in the same order. It
   * adds no checks or caching, so each call yields a new factory.
   */
  public static MessageComposerViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<IsFileSharingEnabledUseCase> isFileSharingEnabledProvider,
      Provider<ObserveConversationInteractionAvailabilityUseCase> observeConversationInteractionAvailabilityProvider,
      Provider<UpdateConversationReadDateUseCase> updateConversationReadDateProvider,
      Provider<ContactMapper> contactMapperProvider,
      Provider<MembersToMentionUseCase> membersToMentionProvider,
      Provider<EnqueueMessageSelfDeletionUseCase> enqueueMessageSelfDeletionProvider,
      Provider<PersistNewSelfDeletionTimerUseCase> persistNewSelfDeletingStatusProvider,
      Provider<SendTypingEventUseCase> sendTypingEventProvider,
      Provider<SaveMessageDraftUseCase> saveMessageDraftProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<KaliumFileSystem> kaliumFileSystemProvider,
      Provider<CurrentSessionFlowUseCase> currentSessionFlowUseCaseProvider,
      Provider<GlobalDataStore> globalDataStoreProvider) {
    return new MessageComposerViewModel_Factory(savedStateHandleProvider, dispatchersProvider, isFileSharingEnabledProvider, observeConversationInteractionAvailabilityProvider, updateConversationReadDateProvider, contactMapperProvider, membersToMentionProvider, enqueueMessageSelfDeletionProvider, persistNewSelfDeletingStatusProvider, sendTypingEventProvider, saveMessageDraftProvider, fileManagerProvider, kaliumFileSystemProvider, currentSessionFlowUseCaseProvider, globalDataStoreProvider);
  }

  /**
   * Takes already resolved objects rather than providers, giving get and any direct caller one
   * shared construction path. Arguments are not checked for null here.
   */
  public static MessageComposerViewModel newInstance(SavedStateHandle savedStateHandle,
      DispatcherProvider dispatchers, IsFileSharingEnabledUseCase isFileSharingEnabled,
      ObserveConversationInteractionAvailabilityUseCase observeConversationInteractionAvailability,
      UpdateConversationReadDateUseCase updateConversationReadDate, ContactMapper contactMapper,
      MembersToMentionUseCase membersToMention,
      EnqueueMessageSelfDeletionUseCase enqueueMessageSelfDeletion,
      PersistNewSelfDeletionTimerUseCase persistNewSelfDeletingStatus,
      SendTypingEventUseCase sendTypingEvent, SaveMessageDraftUseCase saveMessageDraft,
      FileManager fileManager, KaliumFileSystem kaliumFileSystem,
      CurrentSessionFlowUseCase currentSessionFlowUseCase, GlobalDataStore globalDataStore) {
    // Passes the arguments in the ViewModel constructor's own order. Adding, removing or
    // reordering a constructor parameter means updating the fields, constructor, create, get and
    // this method together, or this call stops compiling.
    return new MessageComposerViewModel(savedStateHandle, dispatchers, isFileSharingEnabled, observeConversationInteractionAvailability, updateConversationReadDate, contactMapper, membersToMention, enqueueMessageSelfDeletion, persistNewSelfDeletingStatus, sendTypingEvent, saveMessageDraft, fileManager, kaliumFileSystem, currentSessionFlowUseCase, globalDataStore);
  }
}
