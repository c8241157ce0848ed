/*
 * Provides an ObserveLegalHoldStateForUserUseCase by resolving a CoreLogic and the current account
 * QualifiedID from their providers and handing them to
 * UseCaseModule.provideObserveLegalHoldForUserUseCase. Because nothing is stored, each get()
 * reaches the module, and the static provide method applies the same null check for callers that
 * bypass the factory.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.legalhold.ObserveLegalHoldStateForUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideObserveLegalHoldForUserUseCaseFactory implements Factory<ObserveLegalHoldStateForUserUseCase> {
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  /**
   * Looked up at each get() rather than captured once, so later account changes reach newly built
   * use cases.
   */
  private final Provider<QualifiedID> currentAccountProvider;

  public UseCaseModule_ProvideObserveLegalHoldForUserUseCaseFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  @Override
  public ObserveLegalHoldStateForUserUseCase get() {
    // No caching takes place, so every request yields a fresh call into the module.
    return provideObserveLegalHoldForUserUseCase(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  public static UseCaseModule_ProvideObserveLegalHoldForUserUseCaseFactory create(
      UseCaseModule module, Provider<CoreLogic> coreLogicProvider,
      Provider<QualifiedID> currentAccountProvider) {
    return new UseCaseModule_ProvideObserveLegalHoldForUserUseCaseFactory(module, coreLogicProvider, currentAccountProvider);
  }

  public static ObserveLegalHoldStateForUserUseCase provideObserveLegalHoldForUserUseCase(
      UseCaseModule instance, CoreLogic coreLogic, QualifiedID currentAccount) {
    // A null module result raises a NullPointerException here instead of being handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideObserveLegalHoldForUserUseCase(coreLogic, currentAccount));
  }
}
