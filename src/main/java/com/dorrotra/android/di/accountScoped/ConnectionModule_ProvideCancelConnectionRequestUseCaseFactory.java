/*
 * Builds CancelConnectionRequestUseCase instances: get() resolves a ConnectionScope from its
 * provider and passes it, with the stored ConnectionModule, to the static provide method, which
 * null-checks the module's result.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.connection.CancelConnectionRequestUseCase;
import com.dorrotra.kalium.logic.feature.connection.ConnectionScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectionModule_ProvideCancelConnectionRequestUseCaseFactory implements Factory<CancelConnectionRequestUseCase> {
  /**
   * Only this module object is used, and the factory neither creates nor replaces it.
   */
  private final ConnectionModule module;

  private final Provider<ConnectionScope> connectionScopeProvider;

  public ConnectionModule_ProvideCancelConnectionRequestUseCaseFactory(ConnectionModule module,
      Provider<ConnectionScope> connectionScopeProvider) {
    this.module = module;
    this.connectionScopeProvider = connectionScopeProvider;
  }

  @Override
  public CancelConnectionRequestUseCase get() {
    // Nothing is cached, so every call re-runs both the provider and the module method.
    return provideCancelConnectionRequestUseCase(module, connectionScopeProvider.get());
  }

  public static ConnectionModule_ProvideCancelConnectionRequestUseCaseFactory create(
      ConnectionModule module, Provider<ConnectionScope> connectionScopeProvider) {
    // Returns a new factory on each call, so calling it twice gives two independent factories that
    // share the same module and provider.
    return new ConnectionModule_ProvideCancelConnectionRequestUseCaseFactory(module, connectionScopeProvider);
  }

  public static CancelConnectionRequestUseCase provideCancelConnectionRequestUseCase(
      ConnectionModule instance, ConnectionScope connectionScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideCancelConnectionRequestUseCase(connectionScope));
  }
}
