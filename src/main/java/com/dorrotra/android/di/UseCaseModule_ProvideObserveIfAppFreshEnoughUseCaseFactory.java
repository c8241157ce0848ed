/*
 * Supplies an ObserveIfAppUpdateRequiredUseCase from a single CoreLogic, with no account involved,
 * by passing the provider's value to UseCaseModule.provideObserveIfAppFreshEnoughUseCase. The
 * factory caches nothing, so every request goes through the module.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.feature.appVersioning.ObserveIfAppUpdateRequiredUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideObserveIfAppFreshEnoughUseCaseFactory implements Factory<ObserveIfAppUpdateRequiredUseCase> {
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  public UseCaseModule_ProvideObserveIfAppFreshEnoughUseCaseFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
  }

  @Override
  public ObserveIfAppUpdateRequiredUseCase get() {
    // The CoreLogic is fetched at call time, so each request sees the provider's current value.
    return provideObserveIfAppFreshEnoughUseCase(module, coreLogicProvider.get());
  }

  public static UseCaseModule_ProvideObserveIfAppFreshEnoughUseCaseFactory create(
      UseCaseModule module, Provider<CoreLogic> coreLogicProvider) {
    return new UseCaseModule_ProvideObserveIfAppFreshEnoughUseCaseFactory(module, coreLogicProvider);
  }

  public static ObserveIfAppUpdateRequiredUseCase provideObserveIfAppFreshEnoughUseCase(
      UseCaseModule instance, CoreLogic coreLogic) {
    // If the module returns null, a NullPointerException is thrown here instead of null being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideObserveIfAppFreshEnoughUseCase(coreLogic));
  }
}
