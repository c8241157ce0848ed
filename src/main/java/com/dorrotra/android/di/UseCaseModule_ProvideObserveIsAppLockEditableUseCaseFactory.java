/*
 * Produces an ObserveIsAppLockEditableUseCase from one CoreLogic, with no account involved, by
 * forwarding the provider's value to UseCaseModule.provideObserveIsAppLockEditableUseCase. get()
 * and the static method form a single path, and no result is kept between calls.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.feature.featureConfig.ObserveIsAppLockEditableUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideObserveIsAppLockEditableUseCaseFactory implements Factory<ObserveIsAppLockEditableUseCase> {
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  public UseCaseModule_ProvideObserveIsAppLockEditableUseCaseFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
  }

  @Override
  public ObserveIsAppLockEditableUseCase get() {
    // The provider is read per request, so the factory can exist before CoreLogic is ready.
    return provideObserveIsAppLockEditableUseCase(module, coreLogicProvider.get());
  }

  public static UseCaseModule_ProvideObserveIsAppLockEditableUseCaseFactory create(
      UseCaseModule module, Provider<CoreLogic> coreLogicProvider) {
    return new UseCaseModule_ProvideObserveIsAppLockEditableUseCaseFactory(module, coreLogicProvider);
  }

  public static ObserveIsAppLockEditableUseCase provideObserveIsAppLockEditableUseCase(
      UseCaseModule instance, CoreLogic coreLogic) {
    // checkNotNullFromProvides throws a NullPointerException on a null module result, so the
    // returned use case is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideObserveIsAppLockEditableUseCase(coreLogic));
  }
}
