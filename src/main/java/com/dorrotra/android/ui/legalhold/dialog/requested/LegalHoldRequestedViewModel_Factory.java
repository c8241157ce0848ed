/*
 * Builds LegalHoldRequestedViewModel instances for injection from two providers, a password
 * validator and the core logic object. The constructor only stores the providers. get() resolves
 * both when it is called and passes them through newInstance to the view model constructor.
 * create() wraps the same providers in a new factory.
 */
package com.dorrotra.android.ui.legalhold.dialog.requested;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.feature.auth.ValidatePasswordUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegalHoldRequestedViewModel_Factory implements Factory<LegalHoldRequestedViewModel> {
  private final Provider<ValidatePasswordUseCase> validatePasswordProvider;

  private final Provider<CoreLogic> coreLogicProvider;

  public LegalHoldRequestedViewModel_Factory(
      Provider<ValidatePasswordUseCase> validatePasswordProvider,
      Provider<CoreLogic> coreLogicProvider) {
    this.validatePasswordProvider = validatePasswordProvider;
    this.coreLogicProvider = coreLogicProvider;
  }

  @Override
  public LegalHoldRequestedViewModel get() {
    // Both providers are asked again on every call, so each call builds a new view model unless a
    // provider returns a shared value.
    return newInstance(validatePasswordProvider.get(), coreLogicProvider.get());
  }

  public static LegalHoldRequestedViewModel_Factory create(
      Provider<ValidatePasswordUseCase> validatePasswordProvider,
      Provider<CoreLogic> coreLogicProvider) {
    return new LegalHoldRequestedViewModel_Factory(validatePasswordProvider, coreLogicProvider);
  }

  public static LegalHoldRequestedViewModel newInstance(ValidatePasswordUseCase validatePassword,
      CoreLogic coreLogic) {
    return new LegalHoldRequestedViewModel(validatePassword, coreLogic);
  }
}
