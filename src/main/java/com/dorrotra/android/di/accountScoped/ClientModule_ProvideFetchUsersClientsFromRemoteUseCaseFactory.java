/*
 * Hands out a FetchUsersClientsFromRemoteUseCase built from a ClientScope resolved at request time
 * and the stored ClientModule. It differs from the self-clients factory only in the module method
 * called, provideFetchUsersClientsFromRemoteUseCase, so the two stay easy to confuse when editing.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.client.ClientScope;
import com.dorrotra.kalium.logic.feature.client.FetchUsersClientsFromRemoteUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ProvideFetchUsersClientsFromRemoteUseCaseFactory implements Factory<FetchUsersClientsFromRemoteUseCase> {
  private final ClientModule module;

  private final Provider<ClientScope> clientScopeProvider;

  public ClientModule_ProvideFetchUsersClientsFromRemoteUseCaseFactory(ClientModule module,
      Provider<ClientScope> clientScopeProvider) {
    this.module = module;
    this.clientScopeProvider = clientScopeProvider;
  }

  @Override
  public FetchUsersClientsFromRemoteUseCase get() {
    // Each call resolves the client scope before building, so no use case or scope is reused by
    // this factory itself.
    return provideFetchUsersClientsFromRemoteUseCase(module, clientScopeProvider.get());
  }

  public static ClientModule_ProvideFetchUsersClientsFromRemoteUseCaseFactory create(
      ClientModule module, Provider<ClientScope> clientScopeProvider) {
    return new ClientModule_ProvideFetchUsersClientsFromRemoteUseCaseFactory(module, clientScopeProvider);
  }

  public static FetchUsersClientsFromRemoteUseCase provideFetchUsersClientsFromRemoteUseCase(
      ClientModule instance, ClientScope clientScope) {
    // Converts a null module result into a NullPointerException instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideFetchUsersClientsFromRemoteUseCase(clientScope));
  }
}
