/*
 * Gives Dagger an ObserveTypingIndicatorEnabledUseCase built from a UserScope. get() resolves
 * userScopeProvider at call time and delegates to the static provide method, which invokes the
 * module and rejects null.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.user.UserScope;
import com.dorrotra.kalium.logic.feature.user.typingIndicator.ObserveTypingIndicatorEnabledUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideObserveTypingIndicatorEnabledFactory implements Factory<ObserveTypingIndicatorEnabledUseCase> {
  private final UserModule module;

  private final Provider<UserScope> userScopeProvider;

  public UserModule_ProvideObserveTypingIndicatorEnabledFactory(UserModule module,
      Provider<UserScope> userScopeProvider) {
    this.module = module;
    this.userScopeProvider = userScopeProvider;
  }

  @Override
  public ObserveTypingIndicatorEnabledUseCase get() {
    // Two get() calls resolve the provider twice and call the module twice; whether they share a
    // scope depends on how the provider is bound.
    return provideObserveTypingIndicatorEnabled(module, userScopeProvider.get());
  }

  public static UserModule_ProvideObserveTypingIndicatorEnabledFactory create(UserModule module,
      Provider<UserScope> userScopeProvider) {
    return new UserModule_ProvideObserveTypingIndicatorEnabledFactory(module, userScopeProvider);
  }

  /**
   * Usable directly with an explicit module and UserScope, bypassing the provider.
   */
  public static ObserveTypingIndicatorEnabledUseCase provideObserveTypingIndicatorEnabled(
      UserModule instance, UserScope userScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideObserveTypingIndicatorEnabled(userScope));
  }
}
