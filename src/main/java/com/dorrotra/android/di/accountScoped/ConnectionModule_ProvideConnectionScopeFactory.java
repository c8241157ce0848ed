/*
 * Builds a ConnectionScope from two inputs: get() fetches the current account's QualifiedID and
 * the CoreLogic object from their providers and passes both, in that order, to
 * ConnectionModule.provideConnectionScope, throwing if that returns null.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.connection.ConnectionScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectionModule_ProvideConnectionScopeFactory implements Factory<ConnectionScope> {
  private final ConnectionModule module;

  /**
   * Read on every get(), so a later call passes whatever account ID the provider returns at that
   * time.
   */
  private final Provider<QualifiedID> currentAccountProvider;

  /**
   * Also resolved per call, so the factory keeps no CoreLogic reference of its own.
   */
  private final Provider<CoreLogic> coreLogicProvider;

  public ConnectionModule_ProvideConnectionScopeFactory(ConnectionModule module,
      Provider<QualifiedID> currentAccountProvider, Provider<CoreLogic> coreLogicProvider) {
    this.module = module;
    this.currentAccountProvider = currentAccountProvider;
    this.coreLogicProvider = coreLogicProvider;
  }

  @Override
  public ConnectionScope get() {
    return provideConnectionScope(module, currentAccountProvider.get(), coreLogicProvider.get());
  }

  public static ConnectionModule_ProvideConnectionScopeFactory create(ConnectionModule module,
      Provider<QualifiedID> currentAccountProvider, Provider<CoreLogic> coreLogicProvider) {
    return new ConnectionModule_ProvideConnectionScopeFactory(module, currentAccountProvider, coreLogicProvider);
  }

  public static ConnectionScope provideConnectionScope(ConnectionModule instance,
      QualifiedID currentAccount, CoreLogic coreLogic) {
    // Both arguments reach the module unchecked, and only the returned scope is null-checked.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectionScope(currentAccount, coreLogic));
  }
}
