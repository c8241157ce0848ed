/*
 * Supplies PersistReadReceiptsStatusConfigUseCase from a UserScope. get() fetches the scope from
 * its provider and passes it, with the stored UserModule, to the static provide method. That
 * method's null check turns a missing result into an exception.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.user.UserScope;
import com.dorrotra.kalium.logic.feature.user.readReceipts.PersistReadReceiptsStatusConfigUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidePersistReadReceiptsStatusConfigFactory implements Factory<PersistReadReceiptsStatusConfigUseCase> {
  private final UserModule module;

  private final Provider<UserScope> userScopeProvider;

  public UserModule_ProvidePersistReadReceiptsStatusConfigFactory(UserModule module,
      Provider<UserScope> userScopeProvider) {
    this.module = module;
    this.userScopeProvider = userScopeProvider;
  }

  @Override
  public PersistReadReceiptsStatusConfigUseCase get() {
    // Nothing is cached here; each call goes back to both the provider and the module method.
    return providePersistReadReceiptsStatusConfig(module, userScopeProvider.get());
  }

  public static UserModule_ProvidePersistReadReceiptsStatusConfigFactory create(UserModule module,
      Provider<UserScope> userScopeProvider) {
    return new UserModule_ProvidePersistReadReceiptsStatusConfigFactory(module, userScopeProvider);
  }

  /**
   * Static entry point for callers that already hold a UserModule and a UserScope and need no
   * Provider.
   */
  public static PersistReadReceiptsStatusConfigUseCase providePersistReadReceiptsStatusConfig(
      UserModule instance, UserScope userScope) {
    return Preconditions.checkNotNullFromProvides(instance.providePersistReadReceiptsStatusConfig(userScope));
  }
}
