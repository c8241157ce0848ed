/*
 * Builds ChangeHandleViewModel objects for Dagger from three stored providers:
 * SetUserHandleUseCase, ValidateUserHandleUseCase and GetSelfUserUseCase. The constructor and
 * create() keep the providers without calling them. get() takes one value from each and passes all
 * three to newInstance, which calls the view model constructor with them in that order.
 */
package com.dorrotra.android.ui.home.settings.account.handle;

import com.dorrotra.kalium.logic.feature.auth.ValidateUserHandleUseCase;
import com.dorrotra.kalium.logic.feature.user.GetSelfUserUseCase;
import com.dorrotra.kalium.logic.feature.user.SetUserHandleUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeHandleViewModel_Factory implements Factory<ChangeHandleViewModel> {
  private final Provider<SetUserHandleUseCase> updateHandleProvider;

  private final Provider<ValidateUserHandleUseCase> validateHandleProvider;

  private final Provider<GetSelfUserUseCase> getSelfProvider;

  public ChangeHandleViewModel_Factory(Provider<SetUserHandleUseCase> updateHandleProvider,
      Provider<ValidateUserHandleUseCase> validateHandleProvider,
      Provider<GetSelfUserUseCase> getSelfProvider) {
    this.updateHandleProvider = updateHandleProvider;
    this.validateHandleProvider = validateHandleProvider;
    this.getSelfProvider = getSelfProvider;
  }

  @Override
  public ChangeHandleViewModel get() {
    // Providers are read in field order (setter, validator, self-user) to match the constructor
    // parameters, and each call yields a new view model.
    return newInstance(updateHandleProvider.get(), validateHandleProvider.get(), getSelfProvider.get());
  }

  public static ChangeHandleViewModel_Factory create(
      Provider<SetUserHandleUseCase> updateHandleProvider,
      Provider<ValidateUserHandleUseCase> validateHandleProvider,
      Provider<GetSelfUserUseCase> getSelfProvider) {
    return new ChangeHandleViewModel_Factory(updateHandleProvider, validateHandleProvider, getSelfProvider);
  }

  /**
   * Lets callers that already hold the three use cases build the view model without any providers.
   */
  public static ChangeHandleViewModel newInstance(SetUserHandleUseCase updateHandle,
      ValidateUserHandleUseCase validateHandle, GetSelfUserUseCase getSelf) {
    return new ChangeHandleViewModel(updateHandle, validateHandle, getSelf);
  }
}
