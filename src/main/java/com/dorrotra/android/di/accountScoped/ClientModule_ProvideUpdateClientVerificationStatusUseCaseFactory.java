/*
 * Supplies UpdateClientVerificationStatusUseCase objects: get() asks its provider for a
 * ClientScope, and the static method then calls
 * ClientModule.provideUpdateClientVerificationStatusUseCase with it and rejects a null result.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.client.ClientScope;
import com.dorrotra.kalium.logic.feature.client.UpdateClientVerificationStatusUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ProvideUpdateClientVerificationStatusUseCaseFactory implements Factory<UpdateClientVerificationStatusUseCase> {
  private final ClientModule module;

  /**
   * Not read in the constructor, so the scope can become available after this factory is built, as
   * long as it exists before get() runs.
   */
  private final Provider<ClientScope> clientScopeProvider;

  public ClientModule_ProvideUpdateClientVerificationStatusUseCaseFactory(ClientModule module,
      Provider<ClientScope> clientScopeProvider) {
    this.module = module;
    this.clientScopeProvider = clientScopeProvider;
  }

  @Override
  public UpdateClientVerificationStatusUseCase get() {
    return provideUpdateClientVerificationStatusUseCase(module, clientScopeProvider.get());
  }

  public static ClientModule_ProvideUpdateClientVerificationStatusUseCaseFactory create(
      ClientModule module, Provider<ClientScope> clientScopeProvider) {
    // Stores both references unchecked, so a null module only fails later, when get() calls
    // through it.
    return new ClientModule_ProvideUpdateClientVerificationStatusUseCaseFactory(module, clientScopeProvider);
  }

  public static UpdateClientVerificationStatusUseCase provideUpdateClientVerificationStatusUseCase(
      ClientModule instance, ClientScope clientScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateClientVerificationStatusUseCase(clientScope));
  }
}
