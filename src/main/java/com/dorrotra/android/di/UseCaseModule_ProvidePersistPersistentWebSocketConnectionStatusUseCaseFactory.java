/*
 * Creates a PersistPersistentWebSocketConnectionStatusUseCase whenever Dagger asks for one. The
 * CoreLogic and then the current account's QualifiedID are pulled from their providers and given
 * to UseCaseModule. The module's return value is null-checked before it is returned. Nothing is
 * cached, so any scoping is decided outside this class.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.user.webSocketStatus.PersistPersistentWebSocketConnectionStatusUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvidePersistPersistentWebSocketConnectionStatusUseCaseFactory implements Factory<PersistPersistentWebSocketConnectionStatusUseCase> {
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  /**
   * Read at get() time, not at construction, so the account in effect when the use case is
   * requested is the one passed on.
   */
  private final Provider<QualifiedID> currentAccountProvider;

  /**
   * Keeps the given references without calling them.
   */
  public UseCaseModule_ProvidePersistPersistentWebSocketConnectionStatusUseCaseFactory(
      UseCaseModule module, Provider<CoreLogic> coreLogicProvider,
      Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  @Override
  public PersistPersistentWebSocketConnectionStatusUseCase get() {
    return providePersistPersistentWebSocketConnectionStatusUseCase(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  public static UseCaseModule_ProvidePersistPersistentWebSocketConnectionStatusUseCaseFactory create(
      UseCaseModule module, Provider<CoreLogic> coreLogicProvider,
      Provider<QualifiedID> currentAccountProvider) {
    return new UseCaseModule_ProvidePersistPersistentWebSocketConnectionStatusUseCaseFactory(module, coreLogicProvider, currentAccountProvider);
  }

  /**
   * Shared by get() and any direct caller; the module method receives the arguments unchanged.
   */
  public static PersistPersistentWebSocketConnectionStatusUseCase providePersistPersistentWebSocketConnectionStatusUseCase(
      UseCaseModule instance, CoreLogic coreLogic, QualifiedID currentAccount) {
    return Preconditions.checkNotNullFromProvides(instance.providePersistPersistentWebSocketConnectionStatusUseCase(coreLogic, currentAccount));
  }
}
