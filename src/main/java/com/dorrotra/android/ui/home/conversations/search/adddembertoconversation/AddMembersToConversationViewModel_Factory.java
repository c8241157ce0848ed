/*
 * Builds AddMembersToConversationViewModel instances for Dagger from three dependencies: the
 * add-member use case, a dispatcher provider and a saved state handle. The factory stores one
 * Provider per dependency, and get() resolves them and passes the values to newInstance, which
 * calls the view model constructor.
 */
package com.dorrotra.android.ui.home.conversations.search.adddembertoconversation;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.feature.conversation.AddMemberToConversationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Nothing is resolved when the factory is built; each get() call asks every provider anew.
 */
public final class AddMembersToConversationViewModel_Factory implements Factory<AddMembersToConversationViewModel> {
  private final Provider<AddMemberToConversationUseCase> addMemberToConversationProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public AddMembersToConversationViewModel_Factory(
      Provider<AddMemberToConversationUseCase> addMemberToConversationProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.addMemberToConversationProvider = addMemberToConversationProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AddMembersToConversationViewModel get() {
    // Providers are resolved left to right in constructor order, and if one throws, no view model
    // is made.
    return newInstance(addMemberToConversationProvider.get(), dispatchersProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Only forwards to the constructor, so each call returns a new factory.
   */
  public static AddMembersToConversationViewModel_Factory create(
      Provider<AddMemberToConversationUseCase> addMemberToConversationProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AddMembersToConversationViewModel_Factory(addMemberToConversationProvider, dispatchersProvider, savedStateHandleProvider);
  }

  /**
   * Usable with already resolved values, bypassing the providers entirely.
   */
  public static AddMembersToConversationViewModel newInstance(
      AddMemberToConversationUseCase addMemberToConversation, DispatcherProvider dispatcherProvider,
      SavedStateHandle savedStateHandle) {
    return new AddMembersToConversationViewModel(addMemberToConversation, dispatcherProvider, savedStateHandle);
  }
}
