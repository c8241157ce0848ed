/*
 * Supplies an ObserveTeamSettingsSelfDeletingStatusUseCase, although the factory and module method
 * names say SelfDeletionStatusFlag. get() fetches a CoreLogic and the current account's
 * QualifiedID and passes them, with the stored UseCaseModule, to the static provide method. That
 * method forwards to the module and enforces a non-null return.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.selfDeletingMessages.ObserveTeamSettingsSelfDeletingStatusUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideObserveTeamSettingsSelfDeletionStatusFlagUseCaseFactory implements Factory<ObserveTeamSettingsSelfDeletingStatusUseCase> {
  private final UseCaseModule module;

  /**
   * Consulted once per get() call, before the account provider.
   */
  private final Provider<CoreLogic> coreLogicProvider;

  private final Provider<QualifiedID> currentAccountProvider;

  /**
   * Only stores references; the same module instance is reused for every get().
   */
  public UseCaseModule_ProvideObserveTeamSettingsSelfDeletionStatusFlagUseCaseFactory(
      UseCaseModule module, Provider<CoreLogic> coreLogicProvider,
      Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  @Override
  public ObserveTeamSettingsSelfDeletingStatusUseCase get() {
    return provideObserveTeamSettingsSelfDeletionStatusFlagUseCase(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  public static UseCaseModule_ProvideObserveTeamSettingsSelfDeletionStatusFlagUseCaseFactory create(
      UseCaseModule module, Provider<CoreLogic> coreLogicProvider,
      Provider<QualifiedID> currentAccountProvider) {
    return new UseCaseModule_ProvideObserveTeamSettingsSelfDeletionStatusFlagUseCaseFactory(module, coreLogicProvider, currentAccountProvider);
  }

  /**
   * Returns the module's object as is; a null result throws NullPointerException instead of being
   * injected.
   */
  public static ObserveTeamSettingsSelfDeletingStatusUseCase provideObserveTeamSettingsSelfDeletionStatusFlagUseCase(
      UseCaseModule instance, CoreLogic coreLogic, QualifiedID currentAccount) {
    return Preconditions.checkNotNullFromProvides(instance.provideObserveTeamSettingsSelfDeletionStatusFlagUseCase(coreLogic, currentAccount));
  }
}
