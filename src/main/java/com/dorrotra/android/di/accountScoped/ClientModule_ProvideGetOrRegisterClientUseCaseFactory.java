/*
 * Builds GetOrRegisterClientUseCase instances: get() fetches the current ClientScope from its
 * provider and passes it, with the stored ClientModule, to the static provide method, which
 * rejects a null result.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.client.ClientScope;
import com.dorrotra.kalium.logic.feature.client.GetOrRegisterClientUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ProvideGetOrRegisterClientUseCaseFactory implements Factory<GetOrRegisterClientUseCase> {
  private final ClientModule module;

  /**
   * Read only inside get(), not in the constructor, so building the factory does not require the
   * scope to exist yet.
   */
  private final Provider<ClientScope> clientScopeProvider;

  public ClientModule_ProvideGetOrRegisterClientUseCaseFactory(ClientModule module,
      Provider<ClientScope> clientScopeProvider) {
    this.module = module;
    this.clientScopeProvider = clientScopeProvider;
  }

  @Override
  public GetOrRegisterClientUseCase get() {
    return provideGetOrRegisterClientUseCase(module, clientScopeProvider.get());
  }

  public static ClientModule_ProvideGetOrRegisterClientUseCaseFactory create(ClientModule module,
      Provider<ClientScope> clientScopeProvider) {
    // Works the same as the constructor and only stores the two references.
    return new ClientModule_ProvideGetOrRegisterClientUseCaseFactory(module, clientScopeProvider);
  }

  public static GetOrRegisterClientUseCase provideGetOrRegisterClientUseCase(ClientModule instance,
      ClientScope clientScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetOrRegisterClientUseCase(clientScope));
  }
}
