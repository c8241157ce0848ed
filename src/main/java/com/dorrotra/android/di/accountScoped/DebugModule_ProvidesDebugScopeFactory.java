/*
 * Creates the DebugScope type that the DebugModule use-case factories here take as input. get()
 * resolves a CoreLogic and the current account's QualifiedID from their providers and passes both
 * through the static helper to the module's providesDebugScope, which rejects null. Both providers
 * are read on every get() call, so the scope is built for whichever account the account provider
 * returns at that moment.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.debug.DebugScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DebugModule_ProvidesDebugScopeFactory implements Factory<DebugScope> {
  private final DebugModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  private final Provider<QualifiedID> currentAccountProvider;

  public DebugModule_ProvidesDebugScopeFactory(DebugModule module, Provider<CoreLogic> coreLogicProvider,
      Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  @Override
  public DebugScope get() {
    // The providers are resolved in argument order: coreLogic first, then the account.
    return providesDebugScope(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  public static DebugModule_ProvidesDebugScopeFactory create(DebugModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    return new DebugModule_ProvidesDebugScopeFactory(module, coreLogicProvider, currentAccountProvider);
  }

  public static DebugScope providesDebugScope(DebugModule instance, CoreLogic coreLogic,
      QualifiedID currentAccount) {
    return Preconditions.checkNotNullFromProvides(instance.providesDebugScope(coreLogic, currentAccount));
  }
}
