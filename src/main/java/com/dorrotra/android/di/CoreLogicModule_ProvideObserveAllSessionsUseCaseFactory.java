/*
 * Supplies an ObserveSessionsUseCase by pulling a CoreLogic from its provider and handing it to
 * the module's provideObserveAllSessionsUseCase. The factory stores only the module and the
 * provider, and the CoreLogic is fetched on each get() call rather than at construction.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.feature.session.ObserveSessionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreLogicModule_ProvideObserveAllSessionsUseCaseFactory implements Factory<ObserveSessionsUseCase> {
  private final CoreLogicModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  public CoreLogicModule_ProvideObserveAllSessionsUseCaseFactory(CoreLogicModule module,
      Provider<CoreLogic> coreLogicProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
  }

  @Override
  public ObserveSessionsUseCase get() {
    // Nothing is cached: every get() asks the provider for CoreLogic again and calls the module
    // method again.
    return provideObserveAllSessionsUseCase(module, coreLogicProvider.get());
  }

  public static CoreLogicModule_ProvideObserveAllSessionsUseCaseFactory create(
      CoreLogicModule module, Provider<CoreLogic> coreLogicProvider) {
    return new CoreLogicModule_ProvideObserveAllSessionsUseCaseFactory(module, coreLogicProvider);
  }

  public static ObserveSessionsUseCase provideObserveAllSessionsUseCase(CoreLogicModule instance,
      CoreLogic coreLogic) {
    // A null from the module method ends in a NullPointerException instead of a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideObserveAllSessionsUseCase(coreLogic));
  }
}
