/*
 * Builds a MigrateFromPersonalToTeamUseCase for injection: get() fetches a CoreLogic and the
 * current account QualifiedID from their providers and passes them to
 * UseCaseModule.provideMigrateFromPersonalToTeamUseCase. The factory holds only the module and the
 * two providers, and never stores a built use case.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.user.migration.MigrateFromPersonalToTeamUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideMigrateFromPersonalToTeamUseCaseFactory implements Factory<MigrateFromPersonalToTeamUseCase> {
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  /**
   * Resolved at request time rather than at construction, so each use case is built for the
   * account current at that request.
   */
  private final Provider<QualifiedID> currentAccountProvider;

  public UseCaseModule_ProvideMigrateFromPersonalToTeamUseCaseFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  @Override
  public MigrateFromPersonalToTeamUseCase get() {
    // The CoreLogic provider is called before the account provider, following Java's left-to-right
    // argument order.
    return provideMigrateFromPersonalToTeamUseCase(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  public static UseCaseModule_ProvideMigrateFromPersonalToTeamUseCaseFactory create(
      UseCaseModule module, Provider<CoreLogic> coreLogicProvider,
      Provider<QualifiedID> currentAccountProvider) {
    return new UseCaseModule_ProvideMigrateFromPersonalToTeamUseCaseFactory(module, coreLogicProvider, currentAccountProvider);
  }

  public static MigrateFromPersonalToTeamUseCase provideMigrateFromPersonalToTeamUseCase(
      UseCaseModule instance, CoreLogic coreLogic, QualifiedID currentAccount) {
    // Throws a NullPointerException through checkNotNullFromProvides if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideMigrateFromPersonalToTeamUseCase(coreLogic, currentAccount));
  }
}
