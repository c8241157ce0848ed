/*
 * Supplies an ObserveLegalHoldRequestUseCase by pulling a CoreLogic and the current account
 * QualifiedID from their providers and passing both to
 * UseCaseModule.provideObserveLegalHoldRequestUseCase. create() wraps the constructor, and get()
 * routes through the static provide method, so both paths share the null check.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.legalhold.ObserveLegalHoldRequestUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideObserveLegalHoldRequestUseCaseFactory implements Factory<ObserveLegalHoldRequestUseCase> {
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  /**
   * Consulted only when get() runs, so the account matches the provider's value at the moment of
   * each request.
   */
  private final Provider<QualifiedID> currentAccountProvider;

  public UseCaseModule_ProvideObserveLegalHoldRequestUseCaseFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  @Override
  public ObserveLegalHoldRequestUseCase get() {
    // Both providers are called on every request, CoreLogic first, and the resulting use case is
    // not kept.
    return provideObserveLegalHoldRequestUseCase(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  public static UseCaseModule_ProvideObserveLegalHoldRequestUseCaseFactory create(
      UseCaseModule module, Provider<CoreLogic> coreLogicProvider,
      Provider<QualifiedID> currentAccountProvider) {
    return new UseCaseModule_ProvideObserveLegalHoldRequestUseCaseFactory(module, coreLogicProvider, currentAccountProvider);
  }

  public static ObserveLegalHoldRequestUseCase provideObserveLegalHoldRequestUseCase(
      UseCaseModule instance, CoreLogic coreLogic, QualifiedID currentAccount) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideObserveLegalHoldRequestUseCase(coreLogic, currentAccount));
  }
}
