/*
 * Creates a MarkTeamAppLockStatusAsNotifiedUseCase on demand: get() pulls a CoreLogic and the
 * current account QualifiedID from the two providers and passes them to
 * UseCaseModule.provideMarkTeamAppLockStatusAsNotifiedUseCase. The module instance is fixed at
 * construction, while both inputs are fetched afresh on every request.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.applock.MarkTeamAppLockStatusAsNotifiedUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideMarkTeamAppLockStatusAsNotifiedUseCaseFactory implements Factory<MarkTeamAppLockStatusAsNotifiedUseCase> {
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  /**
   * Because this provider is consulted per call, the account given to the module reflects the
   * provider's value at that moment.
   */
  private final Provider<QualifiedID> currentAccountProvider;

  public UseCaseModule_ProvideMarkTeamAppLockStatusAsNotifiedUseCaseFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  @Override
  public MarkTeamAppLockStatusAsNotifiedUseCase get() {
    // Arguments resolve left to right, so the CoreLogic provider runs first; the factory does not
    // store the use case it returns.
    return provideMarkTeamAppLockStatusAsNotifiedUseCase(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  public static UseCaseModule_ProvideMarkTeamAppLockStatusAsNotifiedUseCaseFactory create(
      UseCaseModule module, Provider<CoreLogic> coreLogicProvider,
      Provider<QualifiedID> currentAccountProvider) {
    return new UseCaseModule_ProvideMarkTeamAppLockStatusAsNotifiedUseCaseFactory(module, coreLogicProvider, currentAccountProvider);
  }

  public static MarkTeamAppLockStatusAsNotifiedUseCase provideMarkTeamAppLockStatusAsNotifiedUseCase(
      UseCaseModule instance, CoreLogic coreLogic, QualifiedID currentAccount) {
    // A null from the module method becomes a NullPointerException here, so callers receive only
    // non-null use cases.
    return Preconditions.checkNotNullFromProvides(instance.provideMarkTeamAppLockStatusAsNotifiedUseCase(coreLogic, currentAccount));
  }
}
