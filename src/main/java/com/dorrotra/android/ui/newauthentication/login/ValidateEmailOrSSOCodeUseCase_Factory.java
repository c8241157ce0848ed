/*
 * Builds ValidateEmailOrSSOCodeUseCase, the validator that NewLoginViewModel_Factory receives
 * through a provider, from an email validator provider and an SSO code validator provider. get()
 * resolves both and passes them to newInstance. create() wraps the providers in a new factory.
 */
package com.dorrotra.android.ui.newauthentication.login;

import com.dorrotra.kalium.logic.feature.auth.ValidateEmailUseCase;
import com.dorrotra.kalium.logic.feature.auth.sso.ValidateSSOCodeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidateEmailOrSSOCodeUseCase_Factory implements Factory<ValidateEmailOrSSOCodeUseCase> {
  private final Provider<ValidateEmailUseCase> validateEmailProvider;

  private final Provider<ValidateSSOCodeUseCase> validateSSOCodeProvider;

  public ValidateEmailOrSSOCodeUseCase_Factory(
      Provider<ValidateEmailUseCase> validateEmailProvider,
      Provider<ValidateSSOCodeUseCase> validateSSOCodeProvider) {
    this.validateEmailProvider = validateEmailProvider;
    this.validateSSOCodeProvider = validateSSOCodeProvider;
  }

  @Override
  public ValidateEmailOrSSOCodeUseCase get() {
    // Each call builds a new use case from freshly resolved validators, reading the email
    // validator first.
    return newInstance(validateEmailProvider.get(), validateSSOCodeProvider.get());
  }

  public static ValidateEmailOrSSOCodeUseCase_Factory create(
      Provider<ValidateEmailUseCase> validateEmailProvider,
      Provider<ValidateSSOCodeUseCase> validateSSOCodeProvider) {
    return new ValidateEmailOrSSOCodeUseCase_Factory(validateEmailProvider, validateSSOCodeProvider);
  }

  /**
   * Takes the validators in the use case constructor's order: email first, then SSO code.
   */
  public static ValidateEmailOrSSOCodeUseCase newInstance(ValidateEmailUseCase validateEmail,
      ValidateSSOCodeUseCase validateSSOCode) {
    return new ValidateEmailOrSSOCodeUseCase(validateEmail, validateSSOCode);
  }
}
