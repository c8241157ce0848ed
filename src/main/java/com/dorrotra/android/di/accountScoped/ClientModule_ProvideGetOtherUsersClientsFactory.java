/*
 * Produces ObserveClientsByUserIdUseCase values by feeding a ClientScope from its provider into
 * ClientModule.provideGetOtherUsersClients and refusing a null return.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.client.ClientScope;
import com.dorrotra.kalium.logic.feature.client.ObserveClientsByUserIdUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ProvideGetOtherUsersClientsFactory implements Factory<ObserveClientsByUserIdUseCase> {
  private final ClientModule module;

  private final Provider<ClientScope> clientScopeProvider;

  public ClientModule_ProvideGetOtherUsersClientsFactory(ClientModule module,
      Provider<ClientScope> clientScopeProvider) {
    this.module = module;
    this.clientScopeProvider = clientScopeProvider;
  }

  @Override
  public ObserveClientsByUserIdUseCase get() {
    // Each call asks the provider for a scope and the module for a result, so any reuse of objects
    // depends on what those two return.
    return provideGetOtherUsersClients(module, clientScopeProvider.get());
  }

  /**
   * Both arguments are stored as given and neither is checked for null here.
   */
  public static ClientModule_ProvideGetOtherUsersClientsFactory create(ClientModule module,
      Provider<ClientScope> clientScopeProvider) {
    return new ClientModule_ProvideGetOtherUsersClientsFactory(module, clientScopeProvider);
  }

  public static ObserveClientsByUserIdUseCase provideGetOtherUsersClients(ClientModule instance,
      ClientScope clientScope) {
    // A null from the module method becomes a NullPointerException here rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideGetOtherUsersClients(clientScope));
  }
}
