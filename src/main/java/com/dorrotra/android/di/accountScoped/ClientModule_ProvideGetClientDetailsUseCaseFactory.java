/*
 * Supplies ObserveClientDetailsUseCase objects by pulling a ClientScope from its provider on every
 * get() and handing it to ClientModule.provideGetClientDetailsUseCase, with a null check on the
 * result.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.client.ClientScope;
import com.dorrotra.kalium.logic.feature.client.ObserveClientDetailsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ProvideGetClientDetailsUseCaseFactory implements Factory<ObserveClientDetailsUseCase> {
  /**
   * Module object whose provider method builds the use case; the factory holds it but does not
   * create it.
   */
  private final ClientModule module;

  private final Provider<ClientScope> clientScopeProvider;

  public ClientModule_ProvideGetClientDetailsUseCaseFactory(ClientModule module,
      Provider<ClientScope> clientScopeProvider) {
    this.module = module;
    this.clientScopeProvider = clientScopeProvider;
  }

  @Override
  public ObserveClientDetailsUseCase get() {
    // Resolves the scope anew on each call, so this factory caches nothing between calls.
    return provideGetClientDetailsUseCase(module, clientScopeProvider.get());
  }

  public static ClientModule_ProvideGetClientDetailsUseCaseFactory create(ClientModule module,
      Provider<ClientScope> clientScopeProvider) {
    return new ClientModule_ProvideGetClientDetailsUseCaseFactory(module, clientScopeProvider);
  }

  public static ObserveClientDetailsUseCase provideGetClientDetailsUseCase(ClientModule instance,
      ClientScope clientScope) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, instead of
    // passing the null on.
    return Preconditions.checkNotNullFromProvides(instance.provideGetClientDetailsUseCase(clientScope));
  }
}
