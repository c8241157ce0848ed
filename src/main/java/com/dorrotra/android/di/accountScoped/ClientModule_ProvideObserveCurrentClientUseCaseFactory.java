/*
 * Yields ObserveCurrentClientIdUseCase objects by handing a provider-supplied ClientScope to
 * ClientModule.provideObserveCurrentClientUseCase and throwing if the module returns null.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.client.ClientScope;
import com.dorrotra.kalium.logic.feature.client.ObserveCurrentClientIdUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ProvideObserveCurrentClientUseCaseFactory implements Factory<ObserveCurrentClientIdUseCase> {
  private final ClientModule module;

  /**
   * If this provider throws, get() throws too and the module is never called.
   */
  private final Provider<ClientScope> clientScopeProvider;

  public ClientModule_ProvideObserveCurrentClientUseCaseFactory(ClientModule module,
      Provider<ClientScope> clientScopeProvider) {
    this.module = module;
    this.clientScopeProvider = clientScopeProvider;
  }

  @Override
  public ObserveCurrentClientIdUseCase get() {
    // Calls the static helper, so get() and direct static callers go through the same null check.
    return provideObserveCurrentClientUseCase(module, clientScopeProvider.get());
  }

  public static ClientModule_ProvideObserveCurrentClientUseCaseFactory create(ClientModule module,
      Provider<ClientScope> clientScopeProvider) {
    return new ClientModule_ProvideObserveCurrentClientUseCaseFactory(module, clientScopeProvider);
  }

  public static ObserveCurrentClientIdUseCase provideObserveCurrentClientUseCase(
      ClientModule instance, ClientScope clientScope) {
    // checkNotNullFromProvides returns its argument unchanged when it is not null.
    return Preconditions.checkNotNullFromProvides(instance.provideObserveCurrentClientUseCase(clientScope));
  }
}
