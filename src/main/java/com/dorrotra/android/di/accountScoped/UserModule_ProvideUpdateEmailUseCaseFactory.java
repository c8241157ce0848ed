/*
 * Hands Dagger an UpdateEmailUseCase, built by the stored UserModule from a UserScope that get()
 * fetches on each call. The static provide method makes sure the module never hands back null
 * unnoticed.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.user.UpdateEmailUseCase;
import com.dorrotra.kalium.logic.feature.user.UserScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideUpdateEmailUseCaseFactory implements Factory<UpdateEmailUseCase> {
  private final UserModule module;

  /**
   * Not resolved until get(), so constructing the factory needs no UserScope.
   */
  private final Provider<UserScope> userScopeProvider;

  public UserModule_ProvideUpdateEmailUseCaseFactory(UserModule module,
      Provider<UserScope> userScopeProvider) {
    this.module = module;
    this.userScopeProvider = userScopeProvider;
  }

  @Override
  public UpdateEmailUseCase get() {
    return provideUpdateEmailUseCase(module, userScopeProvider.get());
  }

  public static UserModule_ProvideUpdateEmailUseCaseFactory create(UserModule module,
      Provider<UserScope> userScopeProvider) {
    return new UserModule_ProvideUpdateEmailUseCaseFactory(module, userScopeProvider);
  }

  public static UpdateEmailUseCase provideUpdateEmailUseCase(UserModule instance,
      UserScope userScope) {
    // Module output that is null ends in a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateEmailUseCase(userScope));
  }
}
