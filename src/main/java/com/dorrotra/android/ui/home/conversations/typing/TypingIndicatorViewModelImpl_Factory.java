/*
 * Builds TypingIndicatorViewModelImpl instances for dependency injection from two providers, one
 * for the use case that observes typing users and one for the SavedStateHandle. The injector calls
 * create once to wrap the providers, then calls get for each instance it needs. get resolves both
 * providers and hands the values to newInstance, which calls the constructor directly.
 */
package com.dorrotra.android.ui.home.conversations.typing;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.android.ui.home.conversations.usecase.ObserveUsersTypingInConversationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TypingIndicatorViewModelImpl_Factory implements Factory<TypingIndicatorViewModelImpl> {
  private final Provider<ObserveUsersTypingInConversationUseCase> observeUsersTypingInConversationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public TypingIndicatorViewModelImpl_Factory(
      Provider<ObserveUsersTypingInConversationUseCase> observeUsersTypingInConversationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.observeUsersTypingInConversationProvider = observeUsersTypingInConversationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TypingIndicatorViewModelImpl get() {
    // Each call asks both providers again, so unscoped dependencies come back as fresh objects for
    // each instance. The argument order must match the constructor's.
    return newInstance(observeUsersTypingInConversationProvider.get(), savedStateHandleProvider.get());
  }

  public static TypingIndicatorViewModelImpl_Factory create(
      Provider<ObserveUsersTypingInConversationUseCase> observeUsersTypingInConversationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TypingIndicatorViewModelImpl_Factory(observeUsersTypingInConversationProvider, savedStateHandleProvider);
  }

  /**
   * Lets a caller that already holds both values build the view model without going through
   * providers.
   */
  public static TypingIndicatorViewModelImpl newInstance(
      ObserveUsersTypingInConversationUseCase observeUsersTypingInConversation,
      SavedStateHandle savedStateHandle) {
    return new TypingIndicatorViewModelImpl(observeUsersTypingInConversation, savedStateHandle);
  }
}
