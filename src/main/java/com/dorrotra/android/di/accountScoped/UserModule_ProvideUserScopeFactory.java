/*
 * Builds a UserScope from a CoreLogic and the current account's QualifiedID. get() resolves both
 * from their providers and passes them, with the stored UserModule, to the static provide method.
 * That method asks the module for the scope and rejects null.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.user.UserScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideUserScopeFactory implements Factory<UserScope> {
  private final UserModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  private final Provider<QualifiedID> currentAccountProvider;

  public UserModule_ProvideUserScopeFactory(UserModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  @Override
  public UserScope get() {
    // Both providers are resolved on every call, in argument order: CoreLogic first, then the
    // account ID.
    return provideUserScope(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  public static UserModule_ProvideUserScopeFactory create(UserModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    return new UserModule_ProvideUserScopeFactory(module, coreLogicProvider, currentAccountProvider);
  }

  public static UserScope provideUserScope(UserModule instance, CoreLogic coreLogic,
      QualifiedID currentAccount) {
    // A null UserScope from the module throws a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideUserScope(coreLogic, currentAccount));
  }
}
