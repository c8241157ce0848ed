/*
 * Supplies RefreshUsersWithoutMetadataUseCase to Dagger. It resolves a UserScope on each get() and
 * forwards it, with the stored UserModule, to the static provide method, which calls the module
 * and fails on null.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.publicuser.RefreshUsersWithoutMetadataUseCase;
import com.dorrotra.kalium.logic.feature.user.UserScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideRefreshUsersWithoutMetadataUseCaseFactory implements Factory<RefreshUsersWithoutMetadataUseCase> {
  private final UserModule module;

  private final Provider<UserScope> userScopeProvider;

  public UserModule_ProvideRefreshUsersWithoutMetadataUseCaseFactory(UserModule module,
      Provider<UserScope> userScopeProvider) {
    this.module = module;
    this.userScopeProvider = userScopeProvider;
  }

  @Override
  public RefreshUsersWithoutMetadataUseCase get() {
    // Because the provider is queried here, each get() may yield a fresh use case unless the
    // module or the binding reuses one.
    return provideRefreshUsersWithoutMetadataUseCase(module, userScopeProvider.get());
  }

  public static UserModule_ProvideRefreshUsersWithoutMetadataUseCaseFactory create(
      UserModule module, Provider<UserScope> userScopeProvider) {
    return new UserModule_ProvideRefreshUsersWithoutMetadataUseCaseFactory(module, userScopeProvider);
  }

  public static RefreshUsersWithoutMetadataUseCase provideRefreshUsersWithoutMetadataUseCase(
      UserModule instance, UserScope userScope) {
    // Throws a NullPointerException rather than returning a null use case.
    return Preconditions.checkNotNullFromProvides(instance.provideRefreshUsersWithoutMetadataUseCase(userScope));
  }
}
