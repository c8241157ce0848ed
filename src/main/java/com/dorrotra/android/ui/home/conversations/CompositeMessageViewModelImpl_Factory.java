/*
 * Builds CompositeMessageViewModelImpl objects for Dagger from a SendButtonActionMessageUseCase
 * and a SavedStateHandle. The factory keeps a Provider for each, and get reads both and passes
 * them to newInstance, which calls the constructor. create wraps two providers in a new factory,
 * and newInstance serves callers that already hold both values.
 */
package com.dorrotra.android.ui.home.conversations;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.kalium.logic.feature.message.composite.SendButtonActionMessageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompositeMessageViewModelImpl_Factory implements Factory<CompositeMessageViewModelImpl> {
  private final Provider<SendButtonActionMessageUseCase> sendButtonActionMessageUseCaseProvider;

  /**
   * Supplies the view model's saved state handle; it is read afresh in each get call rather than
   * stored.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CompositeMessageViewModelImpl_Factory(
      Provider<SendButtonActionMessageUseCase> sendButtonActionMessageUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.sendButtonActionMessageUseCaseProvider = sendButtonActionMessageUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CompositeMessageViewModelImpl get() {
    // Reads the use case before the saved state handle, matching the constructor's parameter
    // order. Each call yields a new view model.
    return newInstance(sendButtonActionMessageUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static CompositeMessageViewModelImpl_Factory create(
      Provider<SendButtonActionMessageUseCase> sendButtonActionMessageUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CompositeMessageViewModelImpl_Factory(sendButtonActionMessageUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Takes ready values. A change to the view model constructor must be mirrored here, in the
   * fields, in get and in create.
   */
  public static CompositeMessageViewModelImpl newInstance(
      SendButtonActionMessageUseCase sendButtonActionMessageUseCase,
      SavedStateHandle savedStateHandle) {
    return new CompositeMessageViewModelImpl(sendButtonActionMessageUseCase, savedStateHandle);
  }
}
