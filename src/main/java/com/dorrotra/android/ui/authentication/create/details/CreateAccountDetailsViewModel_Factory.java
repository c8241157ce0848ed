/*
 * Builds CreateAccountDetailsViewModel for Dagger from a saved state handle and a password
 * validation use case. get() resolves both providers on each call and passes the results to
 * newInstance, which calls the constructor in the same order. create wraps the providers without
 * resolving them.
 */
package com.dorrotra.android.ui.authentication.create.details;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.kalium.logic.feature.auth.ValidatePasswordUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAccountDetailsViewModel_Factory implements Factory<CreateAccountDetailsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ValidatePasswordUseCase> validatePasswordUseCaseProvider;

  public CreateAccountDetailsViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ValidatePasswordUseCase> validatePasswordUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.validatePasswordUseCaseProvider = validatePasswordUseCaseProvider;
  }

  @Override
  public CreateAccountDetailsViewModel get() {
    // Both providers are asked anew on every call, so two view models built by one factory share
    // the validation use case only if its provider is scoped to return a single instance.
    return newInstance(savedStateHandleProvider.get(), validatePasswordUseCaseProvider.get());
  }

  public static CreateAccountDetailsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ValidatePasswordUseCase> validatePasswordUseCaseProvider) {
    return new CreateAccountDetailsViewModel_Factory(savedStateHandleProvider, validatePasswordUseCaseProvider);
  }

  public static CreateAccountDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      ValidatePasswordUseCase validatePasswordUseCase) {
    return new CreateAccountDetailsViewModel(savedStateHandle, validatePasswordUseCase);
  }
}
