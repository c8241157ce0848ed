/*
 * Produces a FetchSelfClientsFromRemoteUseCase by resolving a ClientScope and passing it to
 * ClientModule.provideFetchSelfClientsFromRemoteUseCase. Its structure matches the users-clients
 * factory that follows; only the module method and result type differ, so a change to one usually
 * belongs in both.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.client.ClientScope;
import com.dorrotra.kalium.logic.feature.client.FetchSelfClientsFromRemoteUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ProvideFetchSelfClientsFromRemoteUseCaseFactory implements Factory<FetchSelfClientsFromRemoteUseCase> {
  private final ClientModule module;

  private final Provider<ClientScope> clientScopeProvider;

  public ClientModule_ProvideFetchSelfClientsFromRemoteUseCaseFactory(ClientModule module,
      Provider<ClientScope> clientScopeProvider) {
    this.module = module;
    this.clientScopeProvider = clientScopeProvider;
  }

  @Override
  public FetchSelfClientsFromRemoteUseCase get() {
    // The scope provider is invoked anew each time, and the result is not stored.
    return provideFetchSelfClientsFromRemoteUseCase(module, clientScopeProvider.get());
  }

  public static ClientModule_ProvideFetchSelfClientsFromRemoteUseCaseFactory create(
      ClientModule module, Provider<ClientScope> clientScopeProvider) {
    return new ClientModule_ProvideFetchSelfClientsFromRemoteUseCaseFactory(module, clientScopeProvider);
  }

  public static FetchSelfClientsFromRemoteUseCase provideFetchSelfClientsFromRemoteUseCase(
      ClientModule instance, ClientScope clientScope) {
    // Throws NullPointerException if the module hands back null, stopping a missing use case at
    // creation time.
    return Preconditions.checkNotNullFromProvides(instance.provideFetchSelfClientsFromRemoteUseCase(clientScope));
  }
}
