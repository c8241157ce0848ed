/*
 * Builds EditSelfDeletingMessagesViewModel instances for the injection container from seven stored
 * providers. The constructor and create() only keep the providers; nothing is resolved until get()
 * runs. get() takes one value from each provider and passes them to newInstance(), which calls the
 * view model constructor. newInstance() can also be called directly with ready-made dependencies,
 * skipping the providers entirely. The argument order in get(), create() and newInstance() must
 * stay aligned with the view model constructor.
 */
package com.dorrotra.android.ui.home.conversations.details.editselfdeletingmessages;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.android.ui.home.conversations.details.participants.usecase.ObserveParticipantsForConversationUseCase;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationDetailsUseCase;
import com.dorrotra.kalium.logic.feature.conversation.messagetimer.UpdateMessageTimerUseCase;
import com.dorrotra.kalium.logic.feature.selfDeletingMessages.ObserveSelfDeletionTimerSettingsForConversationUseCase;
import com.dorrotra.kalium.logic.feature.user.ObserveSelfUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory lets the container use this object as a Provider of the view
 * model; its only state is the seven final provider references.
 */
public final class EditSelfDeletingMessagesViewModel_Factory implements Factory<EditSelfDeletingMessagesViewModel> {
  /**
   * Supplies the dispatcher set, passed first; like every provider field here, it is read only
   * inside get().
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ObserveParticipantsForConversationUseCase> observeConversationMembersProvider;

  private final Provider<ObserveSelfDeletionTimerSettingsForConversationUseCase> observeSelfDeletionTimerSettingsForConversationProvider;

  private final Provider<UpdateMessageTimerUseCase> updateMessageTimerProvider;

  private final Provider<ObserveSelfUserUseCase> selfUserProvider;

  private final Provider<ObserveConversationDetailsUseCase> conversationDetailsProvider;

  /**
   * Supplies the SavedStateHandle, passed last; it is fetched on each get(), so each view model
   * receives whatever handle the provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public EditSelfDeletingMessagesViewModel_Factory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ObserveParticipantsForConversationUseCase> observeConversationMembersProvider,
      Provider<ObserveSelfDeletionTimerSettingsForConversationUseCase> observeSelfDeletionTimerSettingsForConversationProvider,
      Provider<UpdateMessageTimerUseCase> updateMessageTimerProvider,
      Provider<ObserveSelfUserUseCase> selfUserProvider,
      Provider<ObserveConversationDetailsUseCase> conversationDetailsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Providers are stored as given with no null check, so a null provider fails only when get()
    // dereferences it.
    this.dispatcherProvider = dispatcherProvider;
    this.observeConversationMembersProvider = observeConversationMembersProvider;
    this.observeSelfDeletionTimerSettingsForConversationProvider = observeSelfDeletionTimerSettingsForConversationProvider;
    this.updateMessageTimerProvider = updateMessageTimerProvider;
    this.selfUserProvider = selfUserProvider;
    this.conversationDetailsProvider = conversationDetailsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public EditSelfDeletingMessagesViewModel get() {
    // Each call asks every provider once, in field order, and constructs a fresh view model;
    // nothing is cached here, so two calls give two view models, while sharing of the dependencies
    // depends on how each provider is bound.
    return newInstance(dispatcherProvider.get(), observeConversationMembersProvider.get(), observeSelfDeletionTimerSettingsForConversationProvider.get(), updateMessageTimerProvider.get(), selfUserProvider.get(), conversationDetailsProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static entry point used by the container; same effect as the constructor, and it likewise
   * resolves nothing yet.
   */
  public static EditSelfDeletingMessagesViewModel_Factory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ObserveParticipantsForConversationUseCase> observeConversationMembersProvider,
      Provider<ObserveSelfDeletionTimerSettingsForConversationUseCase> observeSelfDeletionTimerSettingsForConversationProvider,
      Provider<UpdateMessageTimerUseCase> updateMessageTimerProvider,
      Provider<ObserveSelfUserUseCase> selfUserProvider,
      Provider<ObserveConversationDetailsUseCase> conversationDetailsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new EditSelfDeletingMessagesViewModel_Factory(dispatcherProvider, observeConversationMembersProvider, observeSelfDeletionTimerSettingsForConversationProvider, updateMessageTimerProvider, selfUserProvider, conversationDetailsProvider, savedStateHandleProvider);
  }

  /**
   * Despite the Provider suffix on the parameter names, these are resolved instances, passed
   * through unchanged and in the same order to the view model constructor.
   */
  public static EditSelfDeletingMessagesViewModel newInstance(DispatcherProvider dispatcherProvider,
      ObserveParticipantsForConversationUseCase observeConversationMembersProvider,
      ObserveSelfDeletionTimerSettingsForConversationUseCase observeSelfDeletionTimerSettingsForConversationProvider,
      UpdateMessageTimerUseCase updateMessageTimerProvider,
      ObserveSelfUserUseCase selfUserProvider, ObserveConversationDetailsUseCase conversationDetailsProvider,
      SavedStateHandle savedStateHandleProvider) {
    return new EditSelfDeletingMessagesViewModel(dispatcherProvider, observeConversationMembersProvider, observeSelfDeletionTimerSettingsForConversationProvider, updateMessageTimerProvider, selfUserProvider, conversationDetailsProvider, savedStateHandleProvider);
  }
}
