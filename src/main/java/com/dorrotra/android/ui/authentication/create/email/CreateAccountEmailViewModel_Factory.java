/*
 * Creates CreateAccountEmailViewModel objects for Dagger. The factory keeps one Provider for each
 * constructor argument, and each get() asks all three for a value and hands them to newInstance,
 * the one place that calls the constructor. The static create only wraps the providers in a new
 * factory and builds no view model itself.
 */
package com.dorrotra.android.ui.authentication.create.email;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.feature.auth.ValidateEmailUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAccountEmailViewModel_Factory implements Factory<CreateAccountEmailViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ValidateEmailUseCase> validateEmailProvider;

  private final Provider<CoreLogic> coreLogicProvider;

  public CreateAccountEmailViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ValidateEmailUseCase> validateEmailProvider,
      Provider<CoreLogic> coreLogicProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.validateEmailProvider = validateEmailProvider;
    this.coreLogicProvider = coreLogicProvider;
  }

  @Override
  public CreateAccountEmailViewModel get() {
    // Arguments are pulled in constructor order on every call and nothing is kept here, so each
    // get() builds a new view model. Any sharing of the arguments is up to the providers.
    return newInstance(savedStateHandleProvider.get(), validateEmailProvider.get(), coreLogicProvider.get());
  }

  public static CreateAccountEmailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ValidateEmailUseCase> validateEmailProvider, Provider<CoreLogic> coreLogicProvider) {
    return new CreateAccountEmailViewModel_Factory(savedStateHandleProvider, validateEmailProvider, coreLogicProvider);
  }

  public static CreateAccountEmailViewModel newInstance(SavedStateHandle savedStateHandle,
      ValidateEmailUseCase validateEmail, CoreLogic coreLogic) {
    return new CreateAccountEmailViewModel(savedStateHandle, validateEmail, coreLogic);
  }
}
