/*
 * Supplies a ClearNewClientsForUserUseCase by passing a CoreLogic from its provider to
 * UseCaseModule.provideClearNewClientsForUser. It needs only CoreLogic and no account ID, and
 * every path runs through the static helper with its null check.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.feature.client.ClearNewClientsForUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideClearNewClientsForUserFactory implements Factory<ClearNewClientsForUserUseCase> {
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  public UseCaseModule_ProvideClearNewClientsForUserFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
  }

  @Override
  public ClearNewClientsForUserUseCase get() {
    // CoreLogic is fetched fresh on each call, and the module method runs every time.
    return provideClearNewClientsForUser(module, coreLogicProvider.get());
  }

  public static UseCaseModule_ProvideClearNewClientsForUserFactory create(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider) {
    return new UseCaseModule_ProvideClearNewClientsForUserFactory(module, coreLogicProvider);
  }

  public static ClearNewClientsForUserUseCase provideClearNewClientsForUser(UseCaseModule instance,
      CoreLogic coreLogic) {
    // A null use case from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideClearNewClientsForUser(coreLogic));
  }
}
