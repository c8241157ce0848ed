/*
 * Supplies NeedsToRegisterClientUseCase instances: get() resolves the ClientScope through its
 * provider and delegates to the static method, which calls
 * ClientModule.provideNeedsToRegisterClientUseCase and checks that the result is not null.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.client.ClientScope;
import com.dorrotra.kalium.logic.feature.client.NeedsToRegisterClientUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ProvideNeedsToRegisterClientUseCaseFactory implements Factory<NeedsToRegisterClientUseCase> {
  /**
   * Kept for the life of this factory, so every get() calls the same module object.
   */
  private final ClientModule module;

  private final Provider<ClientScope> clientScopeProvider;

  public ClientModule_ProvideNeedsToRegisterClientUseCaseFactory(ClientModule module,
      Provider<ClientScope> clientScopeProvider) {
    this.module = module;
    this.clientScopeProvider = clientScopeProvider;
  }

  @Override
  public NeedsToRegisterClientUseCase get() {
    return provideNeedsToRegisterClientUseCase(module, clientScopeProvider.get());
  }

  /**
   * Creates a fresh factory each time it is called and does no lookup of its own.
   */
  public static ClientModule_ProvideNeedsToRegisterClientUseCaseFactory create(ClientModule module,
      Provider<ClientScope> clientScopeProvider) {
    return new ClientModule_ProvideNeedsToRegisterClientUseCaseFactory(module, clientScopeProvider);
  }

  public static NeedsToRegisterClientUseCase provideNeedsToRegisterClientUseCase(
      ClientModule instance, ClientScope clientScope) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideNeedsToRegisterClientUseCase(clientScope));
  }
}
