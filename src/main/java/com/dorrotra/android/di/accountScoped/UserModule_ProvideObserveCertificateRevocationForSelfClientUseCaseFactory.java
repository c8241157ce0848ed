/*
 * Supplies ObserveCertificateRevocationForSelfClientUseCase to Dagger from a UserScope. create or
 * the constructor stores a UserModule and a UserScope provider. Each get() resolves the provider
 * and forwards both values to the static provide method, which calls the module and refuses null.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.e2ei.usecase.ObserveCertificateRevocationForSelfClientUseCase;
import com.dorrotra.kalium.logic.feature.user.UserScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideObserveCertificateRevocationForSelfClientUseCaseFactory implements Factory<ObserveCertificateRevocationForSelfClientUseCase> {
  private final UserModule module;

  private final Provider<UserScope> userScopeProvider;

  public UserModule_ProvideObserveCertificateRevocationForSelfClientUseCaseFactory(
      UserModule module, Provider<UserScope> userScopeProvider) {
    this.module = module;
    this.userScopeProvider = userScopeProvider;
  }

  @Override
  public ObserveCertificateRevocationForSelfClientUseCase get() {
    // No result is stored, so every get() calls the module method again.
    return provideObserveCertificateRevocationForSelfClientUseCase(module, userScopeProvider.get());
  }

  public static UserModule_ProvideObserveCertificateRevocationForSelfClientUseCaseFactory create(
      UserModule module, Provider<UserScope> userScopeProvider) {
    return new UserModule_ProvideObserveCertificateRevocationForSelfClientUseCaseFactory(module, userScopeProvider);
  }

  /**
   * Public and static, so code that already holds a module and a UserScope can build the use case
   * without creating a factory.
   */
  public static ObserveCertificateRevocationForSelfClientUseCase provideObserveCertificateRevocationForSelfClientUseCase(
      UserModule instance, UserScope userScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideObserveCertificateRevocationForSelfClientUseCase(userScope));
  }
}
