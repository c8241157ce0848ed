/*
 * Creates MLSKeyPackageCountUseCase objects by getting a ClientScope from its provider on each
 * get() and passing it to ClientModule.provideMlsKeyPackageCountUseCase, failing fast if that
 * returns null.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.client.ClientScope;
import com.dorrotra.kalium.logic.feature.keypackage.MLSKeyPackageCountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ProvideMlsKeyPackageCountUseCaseFactory implements Factory<MLSKeyPackageCountUseCase> {
  private final ClientModule module;

  /**
   * Held as a provider rather than a plain ClientScope, so the scope is obtained at the time get()
   * runs.
   */
  private final Provider<ClientScope> clientScopeProvider;

  public ClientModule_ProvideMlsKeyPackageCountUseCaseFactory(ClientModule module,
      Provider<ClientScope> clientScopeProvider) {
    this.module = module;
    this.clientScopeProvider = clientScopeProvider;
  }

  @Override
  public MLSKeyPackageCountUseCase get() {
    // The scope is resolved first and the module method runs only after that.
    return provideMlsKeyPackageCountUseCase(module, clientScopeProvider.get());
  }

  public static ClientModule_ProvideMlsKeyPackageCountUseCaseFactory create(ClientModule module,
      Provider<ClientScope> clientScopeProvider) {
    return new ClientModule_ProvideMlsKeyPackageCountUseCaseFactory(module, clientScopeProvider);
  }

  /**
   * Static, so the same module call and null check can be used without a factory instance.
   */
  public static MLSKeyPackageCountUseCase provideMlsKeyPackageCountUseCase(ClientModule instance,
      ClientScope clientScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideMlsKeyPackageCountUseCase(clientScope));
  }
}
