/*
 * Supplies IgnoreConnectionRequestUseCase objects by passing a ConnectionScope, fetched from its
 * provider at each get(), to ConnectionModule.provideIgnoreConnectionRequestUseCase and refusing a
 * null result.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.connection.ConnectionScope;
import com.dorrotra.kalium.logic.feature.connection.IgnoreConnectionRequestUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectionModule_ProvideIgnoreConnectionRequestUseCaseFactory implements Factory<IgnoreConnectionRequestUseCase> {
  private final ConnectionModule module;

  /**
   * Kept as a provider, so the scope does not need to exist when the factory is constructed, only
   * when get() runs.
   */
  private final Provider<ConnectionScope> connectionScopeProvider;

  public ConnectionModule_ProvideIgnoreConnectionRequestUseCaseFactory(ConnectionModule module,
      Provider<ConnectionScope> connectionScopeProvider) {
    this.module = module;
    this.connectionScopeProvider = connectionScopeProvider;
  }

  @Override
  public IgnoreConnectionRequestUseCase get() {
    return provideIgnoreConnectionRequestUseCase(module, connectionScopeProvider.get());
  }

  public static ConnectionModule_ProvideIgnoreConnectionRequestUseCaseFactory create(
      ConnectionModule module, Provider<ConnectionScope> connectionScopeProvider) {
    // Wraps the constructor without checks, so null arguments surface only when get() is called.
    return new ConnectionModule_ProvideIgnoreConnectionRequestUseCaseFactory(module, connectionScopeProvider);
  }

  public static IgnoreConnectionRequestUseCase provideIgnoreConnectionRequestUseCase(
      ConnectionModule instance, ConnectionScope connectionScope) {
    // A null from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideIgnoreConnectionRequestUseCase(connectionScope));
  }
}
