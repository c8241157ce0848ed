/*
 * Provides a MembersHavingLegalHoldClientUseCase by reading a CoreLogic and the current account
 * QualifiedID from their providers and delegating to
 * UseCaseModule.provideMembersHavingLegalHoldClientUseCase. create() and the constructor give the
 * same factory, and the static provide method lets callers skip the factory when both values are
 * already in hand.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.legalhold.MembersHavingLegalHoldClientUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideMembersHavingLegalHoldClientUseCaseFactory implements Factory<MembersHavingLegalHoldClientUseCase> {
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  /**
   * Queried within get(), so the account used is the one current when the use case is requested.
   */
  private final Provider<QualifiedID> currentAccountProvider;

  public UseCaseModule_ProvideMembersHavingLegalHoldClientUseCaseFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  @Override
  public MembersHavingLegalHoldClientUseCase get() {
    // With nothing cached, repeated get() calls each run the module method once.
    return provideMembersHavingLegalHoldClientUseCase(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  public static UseCaseModule_ProvideMembersHavingLegalHoldClientUseCaseFactory create(
      UseCaseModule module, Provider<CoreLogic> coreLogicProvider,
      Provider<QualifiedID> currentAccountProvider) {
    return new UseCaseModule_ProvideMembersHavingLegalHoldClientUseCaseFactory(module, coreLogicProvider, currentAccountProvider);
  }

  public static MembersHavingLegalHoldClientUseCase provideMembersHavingLegalHoldClientUseCase(
      UseCaseModule instance, CoreLogic coreLogic, QualifiedID currentAccount) {
    // Null returned by the module triggers a NullPointerException from checkNotNullFromProvides
    // instead of a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideMembersHavingLegalHoldClientUseCase(coreLogic, currentAccount));
  }
}
