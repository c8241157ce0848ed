/*
 * Produces ObserveReadReceiptsEnabledUseCase for Dagger. On each get() it resolves a UserScope
 * from its provider and passes it, with the stored UserModule, to the static provide method.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.user.UserScope;
import com.dorrotra.kalium.logic.feature.user.readReceipts.ObserveReadReceiptsEnabledUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideObserveReadReceiptsEnabledFactory implements Factory<ObserveReadReceiptsEnabledUseCase> {
  private final UserModule module;

  /**
   * Held as a Provider rather than a UserScope, so the scope is looked up only when get() runs,
   * not when the factory is constructed.
   */
  private final Provider<UserScope> userScopeProvider;

  public UserModule_ProvideObserveReadReceiptsEnabledFactory(UserModule module,
      Provider<UserScope> userScopeProvider) {
    this.module = module;
    this.userScopeProvider = userScopeProvider;
  }

  @Override
  public ObserveReadReceiptsEnabledUseCase get() {
    return provideObserveReadReceiptsEnabled(module, userScopeProvider.get());
  }

  public static UserModule_ProvideObserveReadReceiptsEnabledFactory create(UserModule module,
      Provider<UserScope> userScopeProvider) {
    return new UserModule_ProvideObserveReadReceiptsEnabledFactory(module, userScopeProvider);
  }

  public static ObserveReadReceiptsEnabledUseCase provideObserveReadReceiptsEnabled(
      UserModule instance, UserScope userScope) {
    // Throws a NullPointerException instead of returning null when the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideObserveReadReceiptsEnabled(userScope));
  }
}
