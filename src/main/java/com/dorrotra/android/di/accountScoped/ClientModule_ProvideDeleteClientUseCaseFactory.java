/*
 * Supplies a DeleteClientUseCase by resolving a ClientScope and delegating to
 * ClientModule.provideDeleteClientUseCase. The factory keeps just the module and the scope
 * provider and keeps no instance between requests.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.client.ClientScope;
import com.dorrotra.kalium.logic.feature.client.DeleteClientUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ProvideDeleteClientUseCaseFactory implements Factory<DeleteClientUseCase> {
  private final ClientModule module;

  private final Provider<ClientScope> clientScopeProvider;

  public ClientModule_ProvideDeleteClientUseCaseFactory(ClientModule module,
      Provider<ClientScope> clientScopeProvider) {
    this.module = module;
    this.clientScopeProvider = clientScopeProvider;
  }

  @Override
  public DeleteClientUseCase get() {
    // The client scope is fetched per call, so a scope tied to a changed account takes effect on
    // the next request.
    return provideDeleteClientUseCase(module, clientScopeProvider.get());
  }

  public static ClientModule_ProvideDeleteClientUseCaseFactory create(ClientModule module,
      Provider<ClientScope> clientScopeProvider) {
    return new ClientModule_ProvideDeleteClientUseCaseFactory(module, clientScopeProvider);
  }

  public static DeleteClientUseCase provideDeleteClientUseCase(ClientModule instance,
      ClientScope clientScope) {
    // A null return from provideDeleteClientUseCase is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteClientUseCase(clientScope));
  }
}
