/*
 * Supplies UpdateSelfAvailabilityStatusUseCase to Dagger. create or the constructor stores a
 * UserModule and a UserScope provider. Each get() resolves the scope and delegates to the static
 * provide method, which calls the module and refuses a null result.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.user.UpdateSelfAvailabilityStatusUseCase;
import com.dorrotra.kalium.logic.feature.user.UserScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideUpdateSelfAvailabilityStatusUseCaseFactory implements Factory<UpdateSelfAvailabilityStatusUseCase> {
  private final UserModule module;

  private final Provider<UserScope> userScopeProvider;

  public UserModule_ProvideUpdateSelfAvailabilityStatusUseCaseFactory(UserModule module,
      Provider<UserScope> userScopeProvider) {
    this.module = module;
    this.userScopeProvider = userScopeProvider;
  }

  @Override
  public UpdateSelfAvailabilityStatusUseCase get() {
    // No caching: a second get() resolves the provider and calls the module again.
    return provideUpdateSelfAvailabilityStatusUseCase(module, userScopeProvider.get());
  }

  public static UserModule_ProvideUpdateSelfAvailabilityStatusUseCaseFactory create(
      UserModule module, Provider<UserScope> userScopeProvider) {
    return new UserModule_ProvideUpdateSelfAvailabilityStatusUseCaseFactory(module, userScopeProvider);
  }

  /**
   * Static, so it can be used with an explicit module and scope; a null result throws a
   * NullPointerException.
   */
  public static UpdateSelfAvailabilityStatusUseCase provideUpdateSelfAvailabilityStatusUseCase(
      UserModule instance, UserScope userScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateSelfAvailabilityStatusUseCase(userScope));
  }
}
