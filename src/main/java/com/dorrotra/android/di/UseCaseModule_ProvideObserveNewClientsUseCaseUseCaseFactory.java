/*
 * Supplies an ObserveNewClientsUseCase to Dagger. It takes a CoreLogic from its provider, hands it
 * to UseCaseModule, and fails if the module returns null.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.feature.client.ObserveNewClientsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideObserveNewClientsUseCaseUseCaseFactory implements Factory<ObserveNewClientsUseCase> {
  private final UseCaseModule module;

  /**
   * This provider is asked again on every get() call, so which CoreLogic instance arrives depends
   * on how the provider is scoped.
   */
  private final Provider<CoreLogic> coreLogicProvider;

  public UseCaseModule_ProvideObserveNewClientsUseCaseUseCaseFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
  }

  @Override
  public ObserveNewClientsUseCase get() {
    return provideObserveNewClientsUseCaseUseCase(module, coreLogicProvider.get());
  }

  public static UseCaseModule_ProvideObserveNewClientsUseCaseUseCaseFactory create(
      UseCaseModule module, Provider<CoreLogic> coreLogicProvider) {
    return new UseCaseModule_ProvideObserveNewClientsUseCaseUseCaseFactory(module, coreLogicProvider);
  }

  public static ObserveNewClientsUseCase provideObserveNewClientsUseCaseUseCase(
      UseCaseModule instance, CoreLogic coreLogic) {
    // checkNotNullFromProvides returns the value unchanged, or throws NullPointerException when
    // the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideObserveNewClientsUseCaseUseCase(coreLogic));
  }
}
