/*
 * Hands Dagger a PersistTypingIndicatorStatusConfigUseCase. The constructor or create stores a
 * UserModule and a UserScope provider. get() resolves that provider on each call before delegating
 * to the static provide method, which rejects a null result.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.user.UserScope;
import com.dorrotra.kalium.logic.feature.user.typingIndicator.PersistTypingIndicatorStatusConfigUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidePersistTypingIndicatorStatusConfigFactory implements Factory<PersistTypingIndicatorStatusConfigUseCase> {
  private final UserModule module;

  /**
   * Resolved lazily, so the factory can be built without a UserScope in hand.
   */
  private final Provider<UserScope> userScopeProvider;

  public UserModule_ProvidePersistTypingIndicatorStatusConfigFactory(UserModule module,
      Provider<UserScope> userScopeProvider) {
    this.module = module;
    this.userScopeProvider = userScopeProvider;
  }

  @Override
  public PersistTypingIndicatorStatusConfigUseCase get() {
    return providePersistTypingIndicatorStatusConfig(module, userScopeProvider.get());
  }

  public static UserModule_ProvidePersistTypingIndicatorStatusConfigFactory create(
      UserModule module, Provider<UserScope> userScopeProvider) {
    return new UserModule_ProvidePersistTypingIndicatorStatusConfigFactory(module, userScopeProvider);
  }

  public static PersistTypingIndicatorStatusConfigUseCase providePersistTypingIndicatorStatusConfig(
      UserModule instance, UserScope userScope) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so injection sites never receive null from this path.
    return Preconditions.checkNotNullFromProvides(instance.providePersistTypingIndicatorStatusConfig(userScope));
  }
}
