/*
 * Supplies a DeleteAccountUseCase by passing the UserScope from its provider to
 * UserModule.provideDeleteAccountUseCase. get() and the static helper share that one module call.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.user.DeleteAccountUseCase;
import com.dorrotra.kalium.logic.feature.user.UserScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideDeleteAccountUseCaseFactory implements Factory<DeleteAccountUseCase> {
  private final UserModule module;

  private final Provider<UserScope> userScopeProvider;

  public UserModule_ProvideDeleteAccountUseCaseFactory(UserModule module,
      Provider<UserScope> userScopeProvider) {
    this.module = module;
    this.userScopeProvider = userScopeProvider;
  }

  /**
   * Every call fetches userScopeProvider again and repeats the module call, because nothing is
   * stored.
   */
  @Override
  public DeleteAccountUseCase get() {
    return provideDeleteAccountUseCase(module, userScopeProvider.get());
  }

  public static UserModule_ProvideDeleteAccountUseCaseFactory create(UserModule module,
      Provider<UserScope> userScopeProvider) {
    return new UserModule_ProvideDeleteAccountUseCaseFactory(module, userScopeProvider);
  }

  /**
   * A null module result is turned into a NullPointerException by checkNotNullFromProvides.
   */
  public static DeleteAccountUseCase provideDeleteAccountUseCase(UserModule instance,
      UserScope userScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteAccountUseCase(userScope));
  }
}
