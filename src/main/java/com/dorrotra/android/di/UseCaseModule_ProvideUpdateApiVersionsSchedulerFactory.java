/*
 * Supplies Dagger with an UpdateApiVersionsScheduler that UseCaseModule builds from a CoreLogic,
 * the only dependency this factory needs.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.sync.periodic.UpdateApiVersionsScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideUpdateApiVersionsSchedulerFactory implements Factory<UpdateApiVersionsScheduler> {
  private final UseCaseModule module;

  /**
   * Fetched on every get(), not when the factory is created.
   */
  private final Provider<CoreLogic> coreLogicProvider;

  public UseCaseModule_ProvideUpdateApiVersionsSchedulerFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
  }

  @Override
  public UpdateApiVersionsScheduler get() {
    // Each call returns whatever the module produces at that moment; no scheduler is cached here.
    return provideUpdateApiVersionsScheduler(module, coreLogicProvider.get());
  }

  public static UseCaseModule_ProvideUpdateApiVersionsSchedulerFactory create(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider) {
    return new UseCaseModule_ProvideUpdateApiVersionsSchedulerFactory(module, coreLogicProvider);
  }

  public static UpdateApiVersionsScheduler provideUpdateApiVersionsScheduler(UseCaseModule instance,
      CoreLogic coreLogic) {
    // A null scheduler from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateApiVersionsScheduler(coreLogic));
  }
}
