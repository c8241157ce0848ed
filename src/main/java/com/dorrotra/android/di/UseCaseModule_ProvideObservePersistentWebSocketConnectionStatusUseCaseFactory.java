/*
 * Builds an ObservePersistentWebSocketConnectionStatusUseCase on demand. get() fetches a CoreLogic
 * and passes it, with the stored module, to the static provide method. That method delegates to
 * UseCaseModule and rejects a null result.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.feature.user.webSocketStatus.ObservePersistentWebSocketConnectionStatusUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideObservePersistentWebSocketConnectionStatusUseCaseFactory implements Factory<ObservePersistentWebSocketConnectionStatusUseCase> {
  private final UseCaseModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  /**
   * Stores the module and the provider only; nothing is fetched or built until get() runs.
   */
  public UseCaseModule_ProvideObservePersistentWebSocketConnectionStatusUseCaseFactory(
      UseCaseModule module, Provider<CoreLogic> coreLogicProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
  }

  @Override
  public ObservePersistentWebSocketConnectionStatusUseCase get() {
    // No result is cached here, so each call returns whatever the module method produces for a
    // freshly fetched CoreLogic.
    return provideObservePersistentWebSocketConnectionStatusUseCase(module, coreLogicProvider.get());
  }

  public static UseCaseModule_ProvideObservePersistentWebSocketConnectionStatusUseCaseFactory create(
      UseCaseModule module, Provider<CoreLogic> coreLogicProvider) {
    return new UseCaseModule_ProvideObservePersistentWebSocketConnectionStatusUseCaseFactory(module, coreLogicProvider);
  }

  /**
   * Can be called directly with a ready CoreLogic, skipping the provider while keeping the same
   * null check.
   */
  public static ObservePersistentWebSocketConnectionStatusUseCase provideObservePersistentWebSocketConnectionStatusUseCase(
      UseCaseModule instance, CoreLogic coreLogic) {
    return Preconditions.checkNotNullFromProvides(instance.provideObservePersistentWebSocketConnectionStatusUseCase(coreLogic));
  }
}
