/*
 * Supplies a LogoutUseCase. get() takes the CoreLogic and the QualifiedID from their providers and
 * asks the module to build the use case, whose result must not be null. Because the QualifiedID is
 * read at request time, the use case is built for whichever identifier the provider returns then.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.auth.LogoutUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideLogoutUseCaseFactory implements Factory<LogoutUseCase> {
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  private final Provider<QualifiedID> currentAccountProvider;

  public UseCaseModule_ProvideLogoutUseCaseFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  /**
   * Delegates to the static method so that the null check lives in one place.
   */
  @Override
  public LogoutUseCase get() {
    return provideLogoutUseCase(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  public static UseCaseModule_ProvideLogoutUseCaseFactory create(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    return new UseCaseModule_ProvideLogoutUseCaseFactory(module, coreLogicProvider, currentAccountProvider);
  }

  /**
   * Throws NullPointerException instead of returning null.
   */
  public static LogoutUseCase provideLogoutUseCase(UseCaseModule instance, CoreLogic coreLogic,
      QualifiedID currentAuthorization) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogoutUseCase(coreLogic, currentAuthorization));
  }
}
