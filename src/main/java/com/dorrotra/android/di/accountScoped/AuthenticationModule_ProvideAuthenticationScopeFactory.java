/*
 * Builds an AuthenticationScope from a CoreLogic and the current account's QualifiedID, each taken
 * from its own provider when get() runs. The static provide method hands both to the module and
 * null-checks the scope that comes back.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.auth.AuthenticationScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationModule_ProvideAuthenticationScopeFactory implements Factory<AuthenticationScope> {
  private final AuthenticationModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  /**
   * Whichever QualifiedID this returns at get() time is the account that the new scope is built
   * for.
   */
  private final Provider<QualifiedID> currentAccountProvider;

  public AuthenticationModule_ProvideAuthenticationScopeFactory(AuthenticationModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  @Override
  public AuthenticationScope get() {
    // Java evaluates arguments left to right, so CoreLogic is fetched before the account id on
    // every call.
    return provideAuthenticationScope(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  public static AuthenticationModule_ProvideAuthenticationScopeFactory create(
      AuthenticationModule module, Provider<CoreLogic> coreLogicProvider,
      Provider<QualifiedID> currentAccountProvider) {
    return new AuthenticationModule_ProvideAuthenticationScopeFactory(module, coreLogicProvider, currentAccountProvider);
  }

  public static AuthenticationScope provideAuthenticationScope(AuthenticationModule instance,
      CoreLogic coreLogic, QualifiedID currentAccount) {
    // A null scope from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationScope(coreLogic, currentAccount));
  }
}
