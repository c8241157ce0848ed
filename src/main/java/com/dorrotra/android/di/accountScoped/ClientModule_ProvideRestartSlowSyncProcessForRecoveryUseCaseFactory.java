/*
 * Builds RestartSlowSyncProcessForRecoveryUseCase objects by pulling a ClientScope from its
 * provider on every get() and passing it to
 * ClientModule.provideRestartSlowSyncProcessForRecoveryUseCase, with a null check on what comes
 * back.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.client.ClientScope;
import com.dorrotra.kalium.logic.sync.slow.RestartSlowSyncProcessForRecoveryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ProvideRestartSlowSyncProcessForRecoveryUseCaseFactory implements Factory<RestartSlowSyncProcessForRecoveryUseCase> {
  private final ClientModule module;

  /**
   * The use case is derived from whichever ClientScope this provider yields at call time.
   */
  private final Provider<ClientScope> clientScopeProvider;

  public ClientModule_ProvideRestartSlowSyncProcessForRecoveryUseCaseFactory(ClientModule module,
      Provider<ClientScope> clientScopeProvider) {
    this.module = module;
    this.clientScopeProvider = clientScopeProvider;
  }

  @Override
  public RestartSlowSyncProcessForRecoveryUseCase get() {
    // No state is kept between calls, so two get() calls can return different objects if the
    // module builds new ones.
    return provideRestartSlowSyncProcessForRecoveryUseCase(module, clientScopeProvider.get());
  }

  public static ClientModule_ProvideRestartSlowSyncProcessForRecoveryUseCaseFactory create(
      ClientModule module, Provider<ClientScope> clientScopeProvider) {
    return new ClientModule_ProvideRestartSlowSyncProcessForRecoveryUseCaseFactory(module, clientScopeProvider);
  }

  public static RestartSlowSyncProcessForRecoveryUseCase provideRestartSlowSyncProcessForRecoveryUseCase(
      ClientModule instance, ClientScope clientScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideRestartSlowSyncProcessForRecoveryUseCase(clientScope));
  }
}
