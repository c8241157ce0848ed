/*
 * Produces UploadUserAvatarUseCase for Dagger. At each get() it takes a UserScope from its
 * provider and passes it, with the stored UserModule, to the static provide method, which checks
 * the result for null.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.user.UploadUserAvatarUseCase;
import com.dorrotra.kalium.logic.feature.user.UserScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideUploadUserAvatarUseCaseFactory implements Factory<UploadUserAvatarUseCase> {
  private final UserModule module;

  /**
   * Deferred lookup: the UserScope is requested only when get() runs.
   */
  private final Provider<UserScope> userScopeProvider;

  public UserModule_ProvideUploadUserAvatarUseCaseFactory(UserModule module,
      Provider<UserScope> userScopeProvider) {
    this.module = module;
    this.userScopeProvider = userScopeProvider;
  }

  @Override
  public UploadUserAvatarUseCase get() {
    return provideUploadUserAvatarUseCase(module, userScopeProvider.get());
  }

  public static UserModule_ProvideUploadUserAvatarUseCaseFactory create(UserModule module,
      Provider<UserScope> userScopeProvider) {
    return new UserModule_ProvideUploadUserAvatarUseCaseFactory(module, userScopeProvider);
  }

  public static UploadUserAvatarUseCase provideUploadUserAvatarUseCase(UserModule instance,
      UserScope userScope) {
    // checkNotNullFromProvides throws a NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(instance.provideUploadUserAvatarUseCase(userScope));
  }
}
