/*
 * Yields a PersistNewSelfDeletionTimerUseCase, although this factory and its module method use the
 * SelfDeletingMessages wording. get() obtains a CoreLogic and the current QualifiedID, forwards
 * them through the static provide method to UseCaseModule, and returns the non-null result.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.selfDeletingMessages.PersistNewSelfDeletionTimerUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvidePersistNewSelfDeletingMessagesUseCaseFactory implements Factory<PersistNewSelfDeletionTimerUseCase> {
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  /**
   * The account source is read on each get(), and its value goes straight to the module method.
   */
  private final Provider<QualifiedID> currentAccountProvider;

  public UseCaseModule_ProvidePersistNewSelfDeletingMessagesUseCaseFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  @Override
  public PersistNewSelfDeletionTimerUseCase get() {
    return providePersistNewSelfDeletingMessagesUseCase(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  /**
   * A static entry point that only wraps the constructor, so callers can build the factory from
   * the same three dependencies.
   */
  public static UseCaseModule_ProvidePersistNewSelfDeletingMessagesUseCaseFactory create(
      UseCaseModule module, Provider<CoreLogic> coreLogicProvider,
      Provider<QualifiedID> currentAccountProvider) {
    return new UseCaseModule_ProvidePersistNewSelfDeletingMessagesUseCaseFactory(module, coreLogicProvider, currentAccountProvider);
  }

  public static PersistNewSelfDeletionTimerUseCase providePersistNewSelfDeletingMessagesUseCase(
      UseCaseModule instance, CoreLogic coreLogic, QualifiedID currentAccount) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePersistNewSelfDeletingMessagesUseCase(coreLogic, currentAccount));
  }
}
