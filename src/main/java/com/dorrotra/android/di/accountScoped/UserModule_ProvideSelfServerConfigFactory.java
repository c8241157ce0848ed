/*
 * Produces SelfServerConfigUseCase from a UserScope fetched at each get(). It passes the scope,
 * with the stored UserModule, through the static provide method and its null check.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.user.SelfServerConfigUseCase;
import com.dorrotra.kalium.logic.feature.user.UserScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideSelfServerConfigFactory implements Factory<SelfServerConfigUseCase> {
  private final UserModule module;

  /**
   * Stored as a Provider so the UserScope is looked up when get() runs, not at construction.
   */
  private final Provider<UserScope> userScopeProvider;

  public UserModule_ProvideSelfServerConfigFactory(UserModule module,
      Provider<UserScope> userScopeProvider) {
    this.module = module;
    this.userScopeProvider = userScopeProvider;
  }

  @Override
  public SelfServerConfigUseCase get() {
    return provideSelfServerConfig(module, userScopeProvider.get());
  }

  public static UserModule_ProvideSelfServerConfigFactory create(UserModule module,
      Provider<UserScope> userScopeProvider) {
    return new UserModule_ProvideSelfServerConfigFactory(module, userScopeProvider);
  }

  public static SelfServerConfigUseCase provideSelfServerConfig(UserModule instance,
      UserScope userScope) {
    // A null from the module is reported here as a NullPointerException instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideSelfServerConfig(userScope));
  }
}
