/*
 * Creates an ObserveLegalHoldStateForSelfUserUseCase by reading a CoreLogic and the current
 * account QualifiedID from their providers and delegating to
 * UseCaseModule.provideObserveLegalHoldForSelfUserUseCase. Inputs are resolved on each get(), and
 * no built instance is retained, so scoping of the result depends entirely on the providers and
 * the module.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.legalhold.ObserveLegalHoldStateForSelfUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideObserveLegalHoldForSelfUserUseCaseFactory implements Factory<ObserveLegalHoldStateForSelfUserUseCase> {
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  /**
   * Read inside get(), so the use case is bound to whichever account the provider reports at
   * request time.
   */
  private final Provider<QualifiedID> currentAccountProvider;

  public UseCaseModule_ProvideObserveLegalHoldForSelfUserUseCaseFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  @Override
  public ObserveLegalHoldStateForSelfUserUseCase get() {
    // CoreLogic is resolved first, then the account, in left-to-right argument order.
    return provideObserveLegalHoldForSelfUserUseCase(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  public static UseCaseModule_ProvideObserveLegalHoldForSelfUserUseCaseFactory create(
      UseCaseModule module, Provider<CoreLogic> coreLogicProvider,
      Provider<QualifiedID> currentAccountProvider) {
    return new UseCaseModule_ProvideObserveLegalHoldForSelfUserUseCaseFactory(module, coreLogicProvider, currentAccountProvider);
  }

  public static ObserveLegalHoldStateForSelfUserUseCase provideObserveLegalHoldForSelfUserUseCase(
      UseCaseModule instance, CoreLogic coreLogic, QualifiedID currentAccount) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideObserveLegalHoldForSelfUserUseCase(coreLogic, currentAccount));
  }
}
