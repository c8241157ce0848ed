/*
 * Creates the ClientScope that the client use case factories here depend on, combining CoreLogic
 * with the current account's QualifiedID via ClientModule.provideClientScopeProvider. Both
 * providers are queried on every get(), so the returned scope reflects whichever account is
 * current at that moment unless the binding caches it.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.client.ClientScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientModule_ProvideClientScopeProviderFactory implements Factory<ClientScope> {
  private final ClientModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  /**
   * Read lazily, so the account used is the one current at call time, not at factory construction.
   */
  private final Provider<QualifiedID> currentAccountProvider;

  public ClientModule_ProvideClientScopeProviderFactory(ClientModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  @Override
  public ClientScope get() {
    // CoreLogic is resolved before the account ID, following Java's left-to-right argument
    // evaluation.
    return provideClientScopeProvider(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  public static ClientModule_ProvideClientScopeProviderFactory create(ClientModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    return new ClientModule_ProvideClientScopeProviderFactory(module, coreLogicProvider, currentAccountProvider);
  }

  public static ClientScope provideClientScopeProvider(ClientModule instance, CoreLogic coreLogic,
      QualifiedID qualifiedID) {
    // Guarantees a non-null ClientScope or throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideClientScopeProvider(coreLogic, qualifiedID));
  }
}
