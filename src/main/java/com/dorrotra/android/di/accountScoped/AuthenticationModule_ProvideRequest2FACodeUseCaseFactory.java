/*
 * Supplies RequestSecondFactorVerificationCodeUseCase by taking an AuthenticationScope from its
 * provider and passing it to the module's provide method, whose result is null-checked.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.auth.AuthenticationScope;
import com.dorrotra.kalium.logic.feature.auth.verification.RequestSecondFactorVerificationCodeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationModule_ProvideRequest2FACodeUseCaseFactory implements Factory<RequestSecondFactorVerificationCodeUseCase> {
  private final AuthenticationModule module;

  /**
   * Resolved on each get(), so the use case is built on whatever scope this provider yields at
   * that moment.
   */
  private final Provider<AuthenticationScope> authenticationScopeProvider;

  public AuthenticationModule_ProvideRequest2FACodeUseCaseFactory(AuthenticationModule module,
      Provider<AuthenticationScope> authenticationScopeProvider) {
    this.module = module;
    this.authenticationScopeProvider = authenticationScopeProvider;
  }

  @Override
  public RequestSecondFactorVerificationCodeUseCase get() {
    // The methods carry a short 2FA name, but the binding key is the declared return type,
    // RequestSecondFactorVerificationCodeUseCase.
    return provideRequest2FACodeUseCase(module, authenticationScopeProvider.get());
  }

  public static AuthenticationModule_ProvideRequest2FACodeUseCaseFactory create(
      AuthenticationModule module, Provider<AuthenticationScope> authenticationScopeProvider) {
    return new AuthenticationModule_ProvideRequest2FACodeUseCaseFactory(module, authenticationScopeProvider);
  }

  public static RequestSecondFactorVerificationCodeUseCase provideRequest2FACodeUseCase(
      AuthenticationModule instance, AuthenticationScope scope) {
    // Throws NullPointerException if the module returns null for the given scope.
    return Preconditions.checkNotNullFromProvides(instance.provideRequest2FACodeUseCase(scope));
  }
}
