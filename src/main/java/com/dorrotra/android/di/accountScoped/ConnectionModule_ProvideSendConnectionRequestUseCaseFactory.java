/*
 * Creates SendConnectionRequestUseCase objects: each get() takes a ConnectionScope from the
 * provider and hands it, with the stored ConnectionModule, to the static provide method, which
 * throws if the module yields null.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.connection.ConnectionScope;
import com.dorrotra.kalium.logic.feature.connection.SendConnectionRequestUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectionModule_ProvideSendConnectionRequestUseCaseFactory implements Factory<SendConnectionRequestUseCase> {
  /**
   * Fixed at construction and final, so every get() uses this one module.
   */
  private final ConnectionModule module;

  private final Provider<ConnectionScope> connectionScopeProvider;

  public ConnectionModule_ProvideSendConnectionRequestUseCaseFactory(ConnectionModule module,
      Provider<ConnectionScope> connectionScopeProvider) {
    this.module = module;
    this.connectionScopeProvider = connectionScopeProvider;
  }

  @Override
  public SendConnectionRequestUseCase get() {
    // Goes through the static helper, so direct callers and get() share the same module call and
    // null check.
    return provideSendConnectionRequestUseCase(module, connectionScopeProvider.get());
  }

  public static ConnectionModule_ProvideSendConnectionRequestUseCaseFactory create(
      ConnectionModule module, Provider<ConnectionScope> connectionScopeProvider) {
    return new ConnectionModule_ProvideSendConnectionRequestUseCaseFactory(module, connectionScopeProvider);
  }

  public static SendConnectionRequestUseCase provideSendConnectionRequestUseCase(
      ConnectionModule instance, ConnectionScope connectionScope) {
    // Returns the module's object unchanged when it is not null.
    return Preconditions.checkNotNullFromProvides(instance.provideSendConnectionRequestUseCase(connectionScope));
  }
}
