/*
 * Provides an ObserveSyncStateUseCase for the current account. get() resolves a CoreLogic and a
 * QualifiedID, and the static method asks UseCaseModule to build the use case from them, rejecting
 * null.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.sync.ObserveSyncStateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideObserveSyncStateUseCaseFactory implements Factory<ObserveSyncStateUseCase> {
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  /**
   * The QualifiedID from this provider is the only account input, and the module method receives
   * it unchanged.
   */
  private final Provider<QualifiedID> currentAccountProvider;

  public UseCaseModule_ProvideObserveSyncStateUseCaseFactory(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  @Override
  public ObserveSyncStateUseCase get() {
    // Both providers are asked again on each call, and no use case is kept here between calls.
    return provideObserveSyncStateUseCase(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  public static UseCaseModule_ProvideObserveSyncStateUseCaseFactory create(UseCaseModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    return new UseCaseModule_ProvideObserveSyncStateUseCaseFactory(module, coreLogicProvider, currentAccountProvider);
  }

  /**
   * This method is static so that code already holding a CoreLogic and a QualifiedID can get the
   * same checked result without a factory instance.
   */
  public static ObserveSyncStateUseCase provideObserveSyncStateUseCase(UseCaseModule instance,
      CoreLogic coreLogic, QualifiedID currentAccount) {
    return Preconditions.checkNotNullFromProvides(instance.provideObserveSyncStateUseCase(coreLogic, currentAccount));
  }
}
