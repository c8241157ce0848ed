/*
 * Builds ConversationMigrationViewModel instances for Dagger from two stored providers. Each get()
 * resolves the SavedStateHandle and the conversation-details use case and passes them through
 * newInstance to the view model constructor. The constructor and create() only store the
 * providers.
 */
package com.dorrotra.android.ui.home.conversations.migration;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationDetailsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationMigrationViewModel_Factory implements Factory<ConversationMigrationViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ObserveConversationDetailsUseCase> observeConversationDetailsProvider;

  public ConversationMigrationViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ObserveConversationDetailsUseCase> observeConversationDetailsProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.observeConversationDetailsProvider = observeConversationDetailsProvider;
  }

  @Override
  public ConversationMigrationViewModel get() {
    // Providers are read at call time, so every get() yields a new view model, built from whatever
    // instances the graph supplies then. The argument order must match the constructor.
    return newInstance(savedStateHandleProvider.get(), observeConversationDetailsProvider.get());
  }

  /**
   * Equivalent to calling the constructor and does not touch the providers.
   */
  public static ConversationMigrationViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ObserveConversationDetailsUseCase> observeConversationDetailsProvider) {
    return new ConversationMigrationViewModel_Factory(savedStateHandleProvider, observeConversationDetailsProvider);
  }

  /**
   * Direct construction, used when both dependencies are already resolved.
   */
  public static ConversationMigrationViewModel newInstance(SavedStateHandle savedStateHandle,
      ObserveConversationDetailsUseCase observeConversationDetailsUseCase) {
    return new ConversationMigrationViewModel(savedStateHandle, observeConversationDetailsUseCase);
  }
}
