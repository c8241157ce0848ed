/*
 * Provides UpdateDisplayNameUseCase to Dagger from a UserScope. The scope is resolved on each
 * get() call and combined with the stored UserModule in the static provide method, which checks
 * the module's result for null.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.user.UpdateDisplayNameUseCase;
import com.dorrotra.kalium.logic.feature.user.UserScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideUpdateDisplayNameUseCaseFactory implements Factory<UpdateDisplayNameUseCase> {
  private final UserModule module;

  private final Provider<UserScope> userScopeProvider;

  public UserModule_ProvideUpdateDisplayNameUseCaseFactory(UserModule module,
      Provider<UserScope> userScopeProvider) {
    this.module = module;
    this.userScopeProvider = userScopeProvider;
  }

  @Override
  public UpdateDisplayNameUseCase get() {
    // Each call re-queries userScopeProvider, so this factory holds no instance between calls.
    return provideUpdateDisplayNameUseCase(module, userScopeProvider.get());
  }

  public static UserModule_ProvideUpdateDisplayNameUseCaseFactory create(UserModule module,
      Provider<UserScope> userScopeProvider) {
    return new UserModule_ProvideUpdateDisplayNameUseCaseFactory(module, userScopeProvider);
  }

  public static UpdateDisplayNameUseCase provideUpdateDisplayNameUseCase(UserModule instance,
      UserScope userScope) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateDisplayNameUseCase(userScope));
  }
}
