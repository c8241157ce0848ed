/*
 * Supplies an UpdateCurrentSessionUseCase by passing a CoreLogic into the module's
 * provideUpdateCurrentSessionUseCase. The CoreLogic comes from an injected provider at call time.
 * create() wires the factory once, and each later get() repeats both the provider lookup and the
 * module call.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.feature.session.UpdateCurrentSessionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreLogicModule_ProvideUpdateCurrentSessionUseCaseFactory implements Factory<UpdateCurrentSessionUseCase> {
  private final CoreLogicModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  public CoreLogicModule_ProvideUpdateCurrentSessionUseCaseFactory(CoreLogicModule module,
      Provider<CoreLogic> coreLogicProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
  }

  @Override
  public UpdateCurrentSessionUseCase get() {
    // Resolving the provider here rather than in the constructor defers CoreLogic creation until
    // the use case is requested.
    return provideUpdateCurrentSessionUseCase(module, coreLogicProvider.get());
  }

  public static CoreLogicModule_ProvideUpdateCurrentSessionUseCaseFactory create(
      CoreLogicModule module, Provider<CoreLogic> coreLogicProvider) {
    return new CoreLogicModule_ProvideUpdateCurrentSessionUseCaseFactory(module, coreLogicProvider);
  }

  /**
   * Static entry point that bypasses the provider, so the caller must already hold a CoreLogic.
   */
  public static UpdateCurrentSessionUseCase provideUpdateCurrentSessionUseCase(
      CoreLogicModule instance, CoreLogic coreLogic) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateCurrentSessionUseCase(coreLogic));
  }
}
