/*
 * Creates CreateAccountUsernameViewModel objects for Dagger from two providers, one for
 * ValidateUserHandleUseCase and one for SetUserHandleUseCase. Each get() takes a value from both,
 * in constructor order, and passes them to newInstance, the one place that calls the constructor.
 * create only wraps the providers in a new factory, so the view model is built the same way
 * whether it is reached through get() or newInstance is called directly.
 */
package com.dorrotra.android.ui.authentication.create.username;

import com.dorrotra.kalium.logic.feature.auth.ValidateUserHandleUseCase;
import com.dorrotra.kalium.logic.feature.user.SetUserHandleUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAccountUsernameViewModel_Factory implements Factory<CreateAccountUsernameViewModel> {
  private final Provider<ValidateUserHandleUseCase> validateUserHandleUseCaseProvider;

  private final Provider<SetUserHandleUseCase> setUserHandleUseCaseProvider;

  public CreateAccountUsernameViewModel_Factory(
      Provider<ValidateUserHandleUseCase> validateUserHandleUseCaseProvider,
      Provider<SetUserHandleUseCase> setUserHandleUseCaseProvider) {
    this.validateUserHandleUseCaseProvider = validateUserHandleUseCaseProvider;
    this.setUserHandleUseCaseProvider = setUserHandleUseCaseProvider;
  }

  @Override
  public CreateAccountUsernameViewModel get() {
    // Nothing is cached here, so every call yields a new view model. Whether the two use cases are
    // shared between calls depends on their providers.
    return newInstance(validateUserHandleUseCaseProvider.get(), setUserHandleUseCaseProvider.get());
  }

  public static CreateAccountUsernameViewModel_Factory create(
      Provider<ValidateUserHandleUseCase> validateUserHandleUseCaseProvider,
      Provider<SetUserHandleUseCase> setUserHandleUseCaseProvider) {
    return new CreateAccountUsernameViewModel_Factory(validateUserHandleUseCaseProvider, setUserHandleUseCaseProvider);
  }

  public static CreateAccountUsernameViewModel newInstance(
      ValidateUserHandleUseCase validateUserHandleUseCase,
      SetUserHandleUseCase setUserHandleUseCase) {
    return new CreateAccountUsernameViewModel(validateUserHandleUseCase, setUserHandleUseCase);
  }
}
