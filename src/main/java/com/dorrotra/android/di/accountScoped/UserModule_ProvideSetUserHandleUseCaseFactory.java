/*
 * Supplies SetUserHandleUseCase. get() pulls a UserScope from its provider and calls the static
 * provide method with the stored UserModule; that method invokes the module and rejects null.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.user.SetUserHandleUseCase;
import com.dorrotra.kalium.logic.feature.user.UserScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideSetUserHandleUseCaseFactory implements Factory<SetUserHandleUseCase> {
  private final UserModule module;

  private final Provider<UserScope> userScopeProvider;

  public UserModule_ProvideSetUserHandleUseCaseFactory(UserModule module,
      Provider<UserScope> userScopeProvider) {
    this.module = module;
    this.userScopeProvider = userScopeProvider;
  }

  @Override
  public SetUserHandleUseCase get() {
    return provideSetUserHandleUseCase(module, userScopeProvider.get());
  }

  /**
   * Equivalent to the constructor; it only forwards both arguments.
   */
  public static UserModule_ProvideSetUserHandleUseCaseFactory create(UserModule module,
      Provider<UserScope> userScopeProvider) {
    return new UserModule_ProvideSetUserHandleUseCaseFactory(module, userScopeProvider);
  }

  /**
   * Lets a caller with its own module and UserScope get the use case without a factory; a null
   * result throws a NullPointerException.
   */
  public static SetUserHandleUseCase provideSetUserHandleUseCase(UserModule instance,
      UserScope userScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideSetUserHandleUseCase(userScope));
  }
}
