/*
 * Supplies ObserveSelfUserUseCase by pairing the stored UserModule with a UserScope fetched at
 * each get(). The static provide method calls the module and guards against a null result.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.user.ObserveSelfUserUseCase;
import com.dorrotra.kalium.logic.feature.user.UserScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideObserveSelfUseCaseFactory implements Factory<ObserveSelfUserUseCase> {
  private final UserModule module;

  private final Provider<UserScope> userScopeProvider;

  public UserModule_ProvideObserveSelfUseCaseFactory(UserModule module,
      Provider<UserScope> userScopeProvider) {
    this.module = module;
    this.userScopeProvider = userScopeProvider;
  }

  @Override
  public ObserveSelfUserUseCase get() {
    return provideObserveSelfUseCase(module, userScopeProvider.get());
  }

  /**
   * create takes the same arguments as the constructor and only forwards them.
   */
  public static UserModule_ProvideObserveSelfUseCaseFactory create(UserModule module,
      Provider<UserScope> userScopeProvider) {
    return new UserModule_ProvideObserveSelfUseCaseFactory(module, userScopeProvider);
  }

  public static ObserveSelfUserUseCase provideObserveSelfUseCase(UserModule instance,
      UserScope userScope) {
    // A null from the module method becomes a NullPointerException here rather than an injected
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideObserveSelfUseCase(userScope));
  }
}
