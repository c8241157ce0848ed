/*
 * Produces the CallsScope that the other CallsModule factories take, by passing a CoreLogic and
 * the current account's QualifiedID to CallsModule.providesCallsScope. Both inputs come from
 * providers that are read on every get(). The scope is therefore built for whichever account the
 * QualifiedID binding yields at that moment.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.call.CallsScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CallsModule_ProvidesCallsScopeFactory implements Factory<CallsScope> {
  private final CallsModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  /**
   * Source of the account identifier; a different QualifiedID here gives a scope built for a
   * different account.
   */
  private final Provider<QualifiedID> currentAccountProvider;

  public CallsModule_ProvidesCallsScopeFactory(CallsModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  @Override
  public CallsScope get() {
    // The two providers are read left to right: CoreLogic first, then the account.
    return providesCallsScope(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  public static CallsModule_ProvidesCallsScopeFactory create(CallsModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    return new CallsModule_ProvidesCallsScopeFactory(module, coreLogicProvider, currentAccountProvider);
  }

  public static CallsScope providesCallsScope(CallsModule instance, CoreLogic coreLogic,
      QualifiedID currentAccount) {
    // Rejects a null scope with NullPointerException, so the factories that depend on it never
    // receive one.
    return Preconditions.checkNotNullFromProvides(instance.providesCallsScope(coreLogic, currentAccount));
  }
}
