/*
 * Gives Dagger an ObserveValidAccountsUseCase built by UseCaseModule from a CoreLogic. Unlike the
 * account-bound factories alongside it, no QualifiedID is passed to the module.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.feature.user.ObserveValidAccountsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideObserveValidAccountsUseCaseFactory implements Factory<ObserveValidAccountsUseCase> {
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  public UseCaseModule_ProvideObserveValidAccountsUseCaseFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
  }

  @Override
  public ObserveValidAccountsUseCase get() {
    // The CoreLogic is fetched anew each time, and the factory holds no built use case.
    return provideObserveValidAccountsUseCase(module, coreLogicProvider.get());
  }

  public static UseCaseModule_ProvideObserveValidAccountsUseCaseFactory create(
      UseCaseModule module, Provider<CoreLogic> coreLogicProvider) {
    return new UseCaseModule_ProvideObserveValidAccountsUseCaseFactory(module, coreLogicProvider);
  }

  public static ObserveValidAccountsUseCase provideObserveValidAccountsUseCase(UseCaseModule instance,
      CoreLogic coreLogic) {
    // Throws NullPointerException if the module returns null, so consumers never receive a null
    // use case from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideObserveValidAccountsUseCase(coreLogic));
  }
}
