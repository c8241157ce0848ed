/*
 * Provides a ClientFingerprintUseCase by taking a ClientScope from its provider and passing it to
 * ClientModule.provideClientFingerPrintUseCase. The ClientScope itself comes from the
 * account-bound scope factory in this group, so the fingerprint use case works within the current
 * account.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.client.ClientFingerprintUseCase;
import com.dorrotra.kalium.logic.feature.client.ClientScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ProvideClientFingerPrintUseCaseFactory implements Factory<ClientFingerprintUseCase> {
  private final ClientModule module;

  private final Provider<ClientScope> clientScopeProvider;

  public ClientModule_ProvideClientFingerPrintUseCaseFactory(ClientModule module,
      Provider<ClientScope> clientScopeProvider) {
    this.module = module;
    this.clientScopeProvider = clientScopeProvider;
  }

  @Override
  public ClientFingerprintUseCase get() {
    // No caching occurs here, so each call triggers a fresh scope lookup and module invocation.
    return provideClientFingerPrintUseCase(module, clientScopeProvider.get());
  }

  public static ClientModule_ProvideClientFingerPrintUseCaseFactory create(ClientModule module,
      Provider<ClientScope> clientScopeProvider) {
    return new ClientModule_ProvideClientFingerPrintUseCaseFactory(module, clientScopeProvider);
  }

  public static ClientFingerprintUseCase provideClientFingerPrintUseCase(ClientModule instance,
      ClientScope clientScope) {
    // Throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideClientFingerPrintUseCase(clientScope));
  }
}
