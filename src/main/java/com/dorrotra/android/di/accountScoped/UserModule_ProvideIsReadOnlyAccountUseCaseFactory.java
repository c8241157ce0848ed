/*
 * Hands Dagger an IsReadOnlyAccountUseCase built from a UserScope. get() pulls a UserScope from
 * its provider and passes it, with the stored UserModule, to the static provide method, which
 * rejects a null result.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.user.IsReadOnlyAccountUseCase;
import com.dorrotra.kalium.logic.feature.user.UserScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideIsReadOnlyAccountUseCaseFactory implements Factory<IsReadOnlyAccountUseCase> {
  private final UserModule module;

  private final Provider<UserScope> userScopeProvider;

  public UserModule_ProvideIsReadOnlyAccountUseCaseFactory(UserModule module,
      Provider<UserScope> userScopeProvider) {
    this.module = module;
    this.userScopeProvider = userScopeProvider;
  }

  @Override
  public IsReadOnlyAccountUseCase get() {
    // The UserScope is fetched on every call, so this factory keeps nothing between calls.
    return provideIsReadOnlyAccountUseCase(module, userScopeProvider.get());
  }

  public static UserModule_ProvideIsReadOnlyAccountUseCaseFactory create(UserModule module,
      Provider<UserScope> userScopeProvider) {
    return new UserModule_ProvideIsReadOnlyAccountUseCaseFactory(module, userScopeProvider);
  }

  public static IsReadOnlyAccountUseCase provideIsReadOnlyAccountUseCase(UserModule instance,
      UserScope userScope) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideIsReadOnlyAccountUseCase(userScope));
  }
}
