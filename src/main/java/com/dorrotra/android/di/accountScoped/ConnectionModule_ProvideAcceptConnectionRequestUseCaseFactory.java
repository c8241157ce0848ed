/*
 * Produces AcceptConnectionRequestUseCase objects by taking a ConnectionScope from its provider on
 * each get() and passing it to ConnectionModule.provideAcceptConnectionRequestUseCase, which must
 * not return null.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.connection.AcceptConnectionRequestUseCase;
import com.dorrotra.kalium.logic.feature.connection.ConnectionScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectionModule_ProvideAcceptConnectionRequestUseCaseFactory implements Factory<AcceptConnectionRequestUseCase> {
  private final ConnectionModule module;

  /**
   * Held as a provider, so each get() may receive a different ConnectionScope if the provider
   * returns new ones.
   */
  private final Provider<ConnectionScope> connectionScopeProvider;

  public ConnectionModule_ProvideAcceptConnectionRequestUseCaseFactory(ConnectionModule module,
      Provider<ConnectionScope> connectionScopeProvider) {
    this.module = module;
    this.connectionScopeProvider = connectionScopeProvider;
  }

  @Override
  public AcceptConnectionRequestUseCase get() {
    // The scope lookup happens before the module call, so if the lookup throws, the module is not
    // touched.
    return provideAcceptConnectionRequestUseCase(module, connectionScopeProvider.get());
  }

  public static ConnectionModule_ProvideAcceptConnectionRequestUseCaseFactory create(
      ConnectionModule module, Provider<ConnectionScope> connectionScopeProvider) {
    return new ConnectionModule_ProvideAcceptConnectionRequestUseCaseFactory(module, connectionScopeProvider);
  }

  public static AcceptConnectionRequestUseCase provideAcceptConnectionRequestUseCase(
      ConnectionModule instance, ConnectionScope connectionScope) {
    // Throws NullPointerException instead of returning null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAcceptConnectionRequestUseCase(connectionScope));
  }
}
