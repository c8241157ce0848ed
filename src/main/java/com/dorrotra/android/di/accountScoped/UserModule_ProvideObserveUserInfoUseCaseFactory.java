/*
 * Provides ObserveUserInfoUseCase to Dagger. The factory stores a UserModule and a UserScope
 * provider, and each get() combines them through the static provide method, which checks the
 * module's result for null.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.user.ObserveUserInfoUseCase;
import com.dorrotra.kalium.logic.feature.user.UserScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideObserveUserInfoUseCaseFactory implements Factory<ObserveUserInfoUseCase> {
  private final UserModule module;

  /**
   * Not resolved in the constructor, so building the factory does not require a UserScope in hand.
   */
  private final Provider<UserScope> userScopeProvider;

  public UserModule_ProvideObserveUserInfoUseCaseFactory(UserModule module,
      Provider<UserScope> userScopeProvider) {
    this.module = module;
    this.userScopeProvider = userScopeProvider;
  }

  @Override
  public ObserveUserInfoUseCase get() {
    return provideObserveUserInfoUseCase(module, userScopeProvider.get());
  }

  public static UserModule_ProvideObserveUserInfoUseCaseFactory create(UserModule module,
      Provider<UserScope> userScopeProvider) {
    return new UserModule_ProvideObserveUserInfoUseCaseFactory(module, userScopeProvider);
  }

  public static ObserveUserInfoUseCase provideObserveUserInfoUseCase(UserModule instance,
      UserScope userScope) {
    // Null from the module method raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideObserveUserInfoUseCase(userScope));
  }
}
